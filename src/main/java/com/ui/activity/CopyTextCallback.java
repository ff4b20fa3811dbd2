/*
 * Copies a given text from the capture screen, shows a brief success message, then closes the
 * screen.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.CommonUtils;

class CopyTextCallback implements ClickCallback {
    final MipcaActivityCapture capture;
    final String text;

    CopyTextCallback(MipcaActivityCapture capture, String text) {
        this.capture = capture;
        this.text = text;
    }

    @Override
    public void callback(Object... os) {
        CommonUtils.copyText(capture.mContext, text);
        // The 490 ms hide delay is just below the 500 ms finish delay, so the hide is scheduled to
        // fire first.
        ProgressHelper.showProgressThenHideWithDelay(capture.mContext, capture.mHandler, "复制成功!", true, 490);
        capture.handler.postDelayed(new CopyFinishTask(this), 500L);
    }
}
