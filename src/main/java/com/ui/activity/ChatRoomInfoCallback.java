/*
 * Receives the result of a chat room info request for the packet-send screen. On success the info
 * is cast to ChatRoomInfo and passed to the activity, which shows the room creator. Failures and
 * exceptions are only written to the debug log, so the screen gets no update.
 */
package com.ui.activity;

import com.custom.utils.DebugLog;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;

class ChatRoomInfoCallback implements RequestCallback {
    final PacketSendActivity activity;

    ChatRoomInfoCallback(PacketSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object info) {
        onRoomInfoFetched((ChatRoomInfo) info);
    }


    @Override
    public void onFailed(int code) {
        DebugLog.logTest("PacketSendActivity fetch room info failed:" + code);
    }

    @Override
    public void onException(Throwable exception) {
        DebugLog.logTest("PacketSendActivity fetch room info exception:" + exception);
    }

    public void onRoomInfoFetched(ChatRoomInfo info) {
        activity.showRoomCreator(info);
    }
}
