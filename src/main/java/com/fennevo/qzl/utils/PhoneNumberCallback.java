/*
 * Completes RequestHelper.fetchPhoneNumber. After closing the loading dialog, it hands the
 * returned mobile number to DownloadUtils.dial, or shows a fixed retry toast when nothing came
 * back.
 */
package com.fennevo.qzl.utils;

import android.content.Context;

import com.custom.adapter.CancellableHandler;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.DownloadUtils;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.bean.PhoneResult;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

final class PhoneNumberCallback implements ResponseListener {
    /**
     * The CancellableHandler that fetchPhoneNumber creates for this one request; it is used here
     * only to dismiss the loading dialog.
     */
    final CancellableHandler cancellable;
    final Context context;
    PhoneNumberCallback(CancellableHandler cancellable,Context context){
        this.cancellable = cancellable;
        this.context = context;
    }
    @Override
    public void onErrorResponse(ApiResponse error) {
        ProgressHelper.dismissSafely(cancellable);
        ToastUtils.showToast(context, error.getMessage());
    }

    @Override
    public void onSuccessResponse(Object object) {
        ProgressHelper.dismissSafely(cancellable);
        PhoneResult result = (PhoneResult) object;
        // A null result or one without content gets the retry toast.
        if(result == null || result.content == null){
            ToastUtils.showToast(context, "获取电话号码失败，请重试");
        }
        else{
            DownloadUtils.dial(context,result.content.mobile);
        }
    }
}
