/*
 * Handles the server's answer to the join check started by RequestHelper.checkChatRoomFee, while
 * the loading dialog that call opened is still showing. A paid room pauses on a confirmation
 * dialog whose left button hands control to ChatRoomPayCallback. A free room goes straight on to
 * RequestHelper.fetchChatroomDetail with the loading dialog still up. A null or empty result only
 * dismisses it.
 */
package com.fennevo.qzl.utils;

import android.content.Context;
import android.os.Handler;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.bean.CRDeduction;
import com.fennevo.qzl.bean.ChatRoom;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;
import com.ui.dialog.ActionDialog;

final class ChatRoomJoinCallback implements ResponseListener {

    final Handler handler;
    final Context context;
    /**
     * The room being joined; ChatRoomPayCallback reads its roomId again after the user confirms
     * payment.
     */
    final ChatRoom room;

    ChatRoomJoinCallback(Handler handler, Context context, ChatRoom room){
        this.handler = handler;
        this.context = context;
        this.room = room;
    }

    @Override
    public void onErrorResponse(ApiResponse error) {
        ProgressHelper.dismissSafely(handler);
        ToastUtils.showToast(context, error.getMessage());
    }

    @Override
    public void onSuccessResponse(Object object) {
        CRDeduction result = (CRDeduction) object;
        if(null != result && result.content != null){
            if(result.content.isPay){
                /**
                 * 如果是付费课
                 * 提示用户确认扣费
                 */
                ProgressHelper.dismissSafely(handler);
                ActionDialog actionDialog = new ActionDialog(context);
                // Price and unit name are joined with no separator, so a joinPrice of 10 with unit
                // name X reads as 10X inside the message.
                String message = "是否花费"+room.joinPrice+room.joinPriceUnit.name+"参加公开课";
                actionDialog.setTitleText("扣费提醒");
                actionDialog.setMessageText(message);
                actionDialog.setLeftListener(new ChatRoomPayCallback(this));
                actionDialog.show();
            }else{
                // The loading dialog is left open on this path; a later callback in the join chain
                // closes it.
                RequestHelper.fetchChatroomDetail(context, handler, room.roomId);
            }
        }else {
            ProgressHelper.dismissSafely(handler);
        }
    }
}
