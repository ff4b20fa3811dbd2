/*
 * Acts on the answer to RequestHelper.grabPacket by mapping the returned status code through
 * PacketStatusEnum. EMPTY and SUCCESS show a PacketGrabDialog whose GrabDialogCallback loads the
 * result later. DONE and SELF skip the dialog and load the result at once, keeping the loading
 * dialog open. NONE and OTHER just close it. packetId is kept so both the direct path and the
 * dialog callback can request the result.
 */
package com.fennevo.qzl.utils;

import android.content.Context;
import android.os.Handler;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.bean.PacketGrabResult;
import com.fennevo.qzl.enums.PacketStatusEnum;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;
import com.ui.dialog.PacketGrabDialog;

final class PacketGrabCallback implements ResponseListener {
    final Handler handler;
    final Context context;
    /**
     * Id of the grabbed packet; RequestHelper.openPacketResult sends no request when it is null or
     * zero-length.
     */
    final String packetId;
    PacketGrabCallback(Handler handler,Context context,String packetId){
        this.handler = handler;
        this.context = context;
        this.packetId = packetId;
    }

    @Override
    public void onErrorResponse(ApiResponse error) {
        ProgressHelper.dismissSafely(handler);
        ToastUtils.showToast(context, error.getMessage());
    }

    @Override
    public void onSuccessResponse(Object object) {
        PacketGrabResult result = (PacketGrabResult) object;
        if(result != null && result.content!= null){
            if(result.content.status != null){
                PacketStatusEnum statusEnum = PacketStatusEnum.getValue(result.content.status.code);
                switch (statusEnum) {
                    case NONE:
                        ProgressHelper.dismissSafely(handler);
                        break;
                    case EMPTY:
                    case SUCCESS:
                        ProgressHelper.dismissSafely(handler);
                        PacketGrabDialog dialog = new PacketGrabDialog(context);
                        dialog.bindResult(result.content);
                        dialog.setCallback(new GrabDialogCallback(this));
                        dialog.show();
                        break;
                    case DONE:
                    case SELF:
                        // The loading dialog stays up here; PacketResultCallback dismisses it when
                        // the result arrives.
                        RequestHelper.openPacketResult(context, handler, packetId);
                        break;
                    case OTHER:
                        ProgressHelper.dismissSafely(handler);
                        break;
                }
            }
        }else {
            ProgressHelper.dismissSafely(handler);
        }
    }
}
