/*
 * Handles the server reply to a password recovery request. The progress dialog is dismissed in
 * both outcomes, and an error shows the server message. Success shows a confirmation, opens the
 * login screen and finishes this one.
 */
package com.ui.activity;

import android.content.Intent;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;
import com.fennevo.qzl.utils.AccountUtils;

class PwdFindResponseHandler implements ResponseListener {
    final PwdFindActivity activity;

    PwdFindResponseHandler(PwdFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ApiResponse response) {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, response.getMessage());
    }

    @Override
    public void onSuccessResponse(Object o) {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, "找回密码成功！");
        // The trimmed mobile input is saved as the login name before the login screen starts, and
        // AUTO_LOGIN is set to false in the intent.
        AccountUtils.saveLoginName(activity.mContext, activity.mobileInput.getText().toString().trim());
        Intent intent = new Intent(activity.mContext, LoginActivity.class);
        intent.putExtra("AUTO_LOGIN", false);
        activity.startActivity(intent);
        activity.finish();
    }
}
