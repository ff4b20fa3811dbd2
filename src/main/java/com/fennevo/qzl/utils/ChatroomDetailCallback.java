/*
 * Receives the chat-room detail loaded by RequestHelper.openChatroomDetail and opens
 * ChatroomDetailActivity with its content.
 */
package com.fennevo.qzl.utils;

import android.content.Context;
import android.os.Handler;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.bean.ChatroomDetailResult;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;
import com.ui.activity.ChatroomDetailActivity;

final class ChatroomDetailCallback implements ResponseListener{
    final Handler handler;
    final Context context;
    ChatroomDetailCallback(Handler handler,Context context){
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onErrorResponse(ApiResponse error) {
        ProgressHelper.dismissSafely(handler);
        // The server's message is shown as is; no retry is attempted.
        ToastUtils.showToast(context, error.getMessage());
    }

    @Override
    public void onSuccessResponse(Object object) {
        // Dismissal comes before the null check, so every success closes the loading dialog,
        // including an empty result that opens nothing.
        ProgressHelper.dismissSafely(handler);
        ChatroomDetailResult result = (ChatroomDetailResult) object;
        if(result != null && result.content!=null){
            ChatroomDetailActivity.start(context, result.content);
        }
    }
}
