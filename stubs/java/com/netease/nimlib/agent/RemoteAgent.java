// Stand-in for the IM SDK's core-side agent: posts status and enter results to the UI-side LocalAgentHandler in this process.
package com.netease.nimlib.agent;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.netease.nimlib.SdkCore;
import com.netease.nimlib.agent.model.StatusChangeMessage;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public final class RemoteAgent {
    private static final Handler ui = new LocalAgentHandler(new LocalAgent(), Looper.getMainLooper());
    public IBinder uiBinder;

    public static void onStatusChanged(StatusCode status) {
        StatusChangeMessage message = new StatusChangeMessage();
        message.uiConnected = true;
        message.account = SdkCore.getAccount();
        message.status = status;
        ui.obtainMessage(15, message).sendToTarget();
    }

    public static void notifyEnterResult(String roomId, int code, StatusCode status, ChatRoomInfo info, ChatRoomMember member) {
        ui.obtainMessage(20, new EnterChatRoomResultData(roomId, code, status, info, member)).sendToTarget();
    }
}
