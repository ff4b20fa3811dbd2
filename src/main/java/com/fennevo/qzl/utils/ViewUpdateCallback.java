/*
 * Ends the verification-code request made by RequestHelper.loadIntoView and closes the loading
 * dialog that was opened there with a message. On success it also hides the soft keyboard and
 * toasts a resource string before starting the SmsCountdown built in loadIntoView. On error it
 * only toasts the server message.
 */
package com.fennevo.qzl.utils;

import android.content.Context;
import android.os.Handler;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.InputMethodUtil;
import com.custom.utils.SmsCountdown;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.R;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

/**
 * @desc 验证码请求回调 成功后开始倒计时
 */

final class ViewUpdateCallback implements ResponseListener{
    final Handler handler;
    final Context context;
    final SmsCountdown viewUpdater;
    ViewUpdateCallback(Handler handler, Context context,SmsCountdown viewUpdater){
        this.handler = handler;
        this.context = context;
        this.viewUpdater = viewUpdater;
    }

    @Override
    public void onErrorResponse(ApiResponse error) {
        ProgressHelper.dismissSafely(handler);
        ToastUtils.showToast(context, error.getMessage());
    }

    @Override
    public void onSuccessResponse(Object object) {
        ProgressHelper.dismissSafely(handler);
        InputMethodUtil.hideSoftKeyboard(context);
        ToastUtils.showToast(context, context.getString(R.string.verify_code_sent));
        // Started last so the countdown runs only after the server accepted the request; each
        // loadIntoView call builds a new SmsCountdown.
        viewUpdater.startCountdown();
    }
}
