/*
 * Middle step of joining a chat room. It takes the detail returned by
 * RequestHelper.fetchChatroomDetail and, when content is present, enters the room through
 * RequestHelper.enterChatRoom2.
 */
package com.fennevo.qzl.utils;

import android.content.Context;
import android.os.Handler;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.bean.ChatroomDetailResult;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

final class ChatroomDetailLoadCallback implements ResponseListener{
    final Handler handler;
    final Context context;
    ChatroomDetailLoadCallback(Handler handler,Context context){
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
        ChatroomDetailResult result = (ChatroomDetailResult) object;
        if(result != null && result.content != null){
            // The loading dialog stays open across this hand-off. Here it is closed only on the
            // empty-result branch and in onErrorResponse.
            RequestHelper.enterChatRoom2(context, handler, result.content);
        }else {
            ProgressHelper.dismissSafely(handler);
        }
    }
}
