/*
 * Click callback that calls the certificate activity's loadCertificate again and ignores any
 * params it receives.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class CertificateReloadCallback implements ClickCallback {
    final CertificateActivity activity;
    CertificateReloadCallback(CertificateActivity activity){
        this.activity = activity;
    }
    @Override
    public void callback(Object... params) {
        activity.loadCertificate();
    }
}
