/*
 * Closes the group QR code screen when its click callback fires and ignores the arguments passed.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class QrcodeGroupFinishCallback implements ClickCallback {
    final QrcodeGroupActivity activity;

    QrcodeGroupFinishCallback(QrcodeGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... os) {
        activity.finish();
    }
}
