// Stand-in for the IM link's packet: an inbound response (header, code) or a chat room enter request (packet, entry).
package com.netease.nimlib.protocol.inbound;

import com.netease.nimlib.chatroom.ChatRoomEntry;
import com.netease.nimlib.protocol.PacketHeader;
import com.netease.nimlib.protocol.request.room.RoomLoginRequest;

public class ChatRoomRequest {
    public PacketHeader header;
    public short code;
    public RoomLoginRequest packet;
    public ChatRoomEntry entry;

    public static ChatRoomRequest create(PacketHeader header, short code) {
        ChatRoomRequest response = new ChatRoomRequest();
        response.header = header;
        response.code = code;
        return response;
    }
}
