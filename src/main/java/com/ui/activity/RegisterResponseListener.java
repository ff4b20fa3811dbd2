/*
 * Handles the result of a registration request. Both outcomes first dismiss the progress dialog.
 * Failure shows the response message. Success saves the login name and hands over to LoginActivity
 * with auto-login extras, then closes the register screen.
 */
package com.ui.activity;

import android.content.Intent;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;
import com.fennevo.qzl.utils.AccountUtils;

class RegisterResponseListener implements ResponseListener {

    final RegisterActivity activity;
    final String password;

    RegisterResponseListener(RegisterActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onErrorResponse(ApiResponse ar) {
        // Dismissed before the toast so the progress dialog does not stay over the error message.
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, ar.getMessage());
    }

    @Override
    public void onSuccessResponse(Object obj) {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, "注册成功！");
        // 注册成功后登录
        AccountUtils.saveLoginName(activity.mContext, activity.phoneEdit.getText().toString().trim());
        // The trimmed phone number has already been saved as the login name. The AUTO_LOGIN flag
        // and the password captured at construction go to LoginActivity as extras.
        Intent intent = new Intent(activity.mContext, LoginActivity.class);
        intent.putExtra("AUTO_LOGIN", true);
        intent.putExtra("AUTO_LOGIN_PASSWORD", password);
        activity.startActivity(intent);
        // Finishing removes the register screen, so back from login does not return to it.
        activity.finish();
    }
}
