// Stand-in for the IM SDK's chat room enter entry.
package com.netease.nimlib.chatroom;

import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;

public final class ChatRoomEntry {
    public final EnterChatRoomData data;

    public ChatRoomEntry(EnterChatRoomData data) {
        this.data = data;
    }
}
