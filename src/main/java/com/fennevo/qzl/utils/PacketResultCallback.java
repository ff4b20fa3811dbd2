/*
 * Final step of both packet paths. It receives the result requested by
 * RequestHelper.openPacketResult, closes the loading dialog and opens PacketResultActivity when
 * content is present.
 */
package com.fennevo.qzl.utils;

import android.content.Context;
import android.os.Handler;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.bean.PacketResult;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;
import com.ui.activity.PacketResultActivity;

final class PacketResultCallback implements ResponseListener {
    final Handler handler;
    final Context context;
    PacketResultCallback(Handler handler,Context context){
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onErrorResponse(ApiResponse error) {
        ProgressHelper.dismissSafely(handler);
        ToastUtils.showToast(context, error.getMessage());
    }

    @Override
    public void onSuccessResponse(Object object) {
        // Dismissed before the null check, so an empty result still closes the dialog and simply
        // opens nothing.
        ProgressHelper.dismissSafely(handler);
        PacketResult result = (PacketResult) object;
        if(result!=null && result.content!=null){
            PacketResultActivity.start(context, result.content);
        }
    }
}
