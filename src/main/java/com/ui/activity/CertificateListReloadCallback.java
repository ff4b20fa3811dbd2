/*
 * Click callback that reruns the certificate list activity's loadCertificates and ignores any
 * params passed in.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class CertificateListReloadCallback implements ClickCallback {
    final CertificateListActivity activity;
    CertificateListReloadCallback(CertificateListActivity activity){
        this.activity = activity;
    }
    @Override
    public void callback(Object... params) {
        activity.loadCertificates();
    }
}
