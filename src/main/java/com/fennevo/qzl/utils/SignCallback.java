/*
 * Handles the sign-in info fetched by RequestHelper.checkSign and shows a SignInDialog whose
 * SignDialogCallback runs RequestHelper.confirmSign with this object's fields. The listener
 * decides both dialog ownership and prompting. With no listener, this callback dismisses the
 * loading dialog checkSign opened. With one, the dialog appears only when getContent().isSign() is
 * false.
 */
package com.fennevo.qzl.utils;

import android.content.Context;
import android.os.Handler;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.bean.SignResult;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;
import com.ui.dialog.SignInDialog;

final class SignCallback implements ResponseListener {
    final ResponseListener listener;
    final Handler handler;
    final Context context;
    SignCallback(ResponseListener listener,Handler handler,Context context){
        this.listener = listener;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onErrorResponse(ApiResponse error) {
        ToastUtils.showToast(context, error.getMessage());
        if(listener == null) ProgressHelper.dismissSafely(handler);
    }

    @Override
    public void onSuccessResponse(Object object) {
        if(listener == null) ProgressHelper.dismissSafely(handler);
        SignResult result = (SignResult) object;
        if(result != null && null != result.getContent()){
            // For example, listener set and isSign() true returns here. Listener null always
            // reaches the dialog, whatever isSign() says.
            if(listener != null)if(result.getContent().isSign()) return;
            final SignInDialog signInDialog = new SignInDialog(context,handler);
            signInDialog.bindSignResult(result.getContent());
            signInDialog.setListener(new SignDialogCallback(this,signInDialog));
            signInDialog.show();
        }
    }
}
