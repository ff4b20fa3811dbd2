/*
 * Handles the certificate submission response. Both outcomes first dismiss the progress dialog
 * through the activity's handler. An error then toasts its message and leaves the screen open,
 * while success toasts, sets RESULT_OK and finishes.
 */
package com.ui.activity;

import android.app.Activity;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class CertificateSubmitListener implements ResponseListener {
    final CertificateActivity activity;
    CertificateSubmitListener(CertificateActivity activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(ApiResponse apiResponse) {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, apiResponse.getMessage());
    }

    @Override
    public void onSuccessResponse(Object entity) {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, "提交认证成功!");
        // The result has to be set before finish so the calling activity receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
