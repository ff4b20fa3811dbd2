/*
 * Click callback that finishes the QR code activity it holds when invoked, ignoring whatever
 * arguments the click passes.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class QrcodeMineFinishCallback implements ClickCallback {

    final QrcodeMineActivity activity;

    QrcodeMineFinishCallback(QrcodeMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... args) {
        activity.finish();
    }
}
