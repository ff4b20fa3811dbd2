// Stand-in for the IM SDK's agent message carrying a chat room enter request.
package com.netease.nimlib.agent.model;

import com.netease.nimlib.protocol.request.room.RoomLoginRequest;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;

public final class ChatRoomEnterMessage {
    public String roomId;
    public EnterChatRoomData entryData;

    public RoomLoginRequest buildPacket() {
        RoomLoginRequest packet = new RoomLoginRequest();
        packet.roomId = entryData != null ? entryData.getRoomId() : roomId;
        return packet;
    }
}
