/*
 * Response listener that only toasts the server's error message and ignores success. It never
 * touches a loading dialog, matching RequestHelper.requestPhoneBinding, which opens none.
 */
package com.fennevo.qzl.utils;

import android.content.Context;

import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

final class ErrorOnlyCallback implements ResponseListener{

    final Context context;
    ErrorOnlyCallback(Context context){
        this.context = context;
    }
    @Override
    public void onErrorResponse(ApiResponse error) {
        ToastUtils.showToast(context, error.getMessage());
    }

    @Override
    public void onSuccessResponse(Object object) {

    }
}
