/*
 * Finishes the capture activity on any click callback; the arguments, including none or null, are
 * not read.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class CaptureFinishCallback implements ClickCallback {
    final MipcaActivityCapture capture;

    CaptureFinishCallback(MipcaActivityCapture capture) {
        this.capture = capture;
    }

    @Override
    public void callback(Object... os) {
        capture.finish();
    }
}
