/*
 * Finishes a daily sign-up started by RequestHelper.confirmSign. On success it closes the loading
 * dialog, toasts, dismisses the SignInDialog and notifies the listener carried over from
 * checkSign. On error it closes the loading dialog and toasts, and the SignInDialog stays open.
 */
package com.fennevo.qzl.utils;

import android.content.Context;
import android.os.Handler;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;
import com.ui.dialog.SignInDialog;

final class SignConfirmCallback implements ResponseListener {
    final Handler handler;
    final Context context;
    final SignInDialog dialog;
    final ResponseListener listener;
    SignConfirmCallback(Handler handler,Context context,SignInDialog dialog,ResponseListener listener){
        this.handler = handler;
        this.context = context;
        this.dialog = dialog;
        this.listener = listener;
    }
    @Override
    public void onErrorResponse(ApiResponse error) {
        ProgressHelper.dismissSafely(handler);
        ToastUtils.showToast(context, error.getMessage());
    }

    @Override
    public void onSuccessResponse(Object object) {
        ProgressHelper.dismissSafely(handler);
        ToastUtils.showToast(context, "签到成功!");
        dialog.dismiss();
        // The listener receives null rather than the response object, so it must not depend on the
        // argument.
        if(listener != null)listener.onSuccessResponse(null);
    }
}
