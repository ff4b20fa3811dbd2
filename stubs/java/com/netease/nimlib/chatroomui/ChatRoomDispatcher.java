// Stand-in for the IM SDK's UI-side chat room dispatcher: enter results and status changes go to the chat room status observers.
package com.netease.nimlib.chatroomui;

import com.netease.nimlib.invocation.InvocationManager;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public final class ChatRoomDispatcher {
    public void onEnterResult(EnterChatRoomResultData result) {
        onStatusChange(new ChatRoomStatusChangeData(result.getStatus(), result.getRoomId()));
    }

    public void onStatusChange(ChatRoomStatusChangeData data) {
        InvocationManager.notifyObserver("ChatRoomServiceObserver/observeOnlineStatus", data);
    }
}
