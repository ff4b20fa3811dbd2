// Stand-in for the IM SDK's converter from link properties to chat room models.
package com.netease.nimlib.roomdata;

import com.netease.nimlib.chatroom.pack.proto.ProtoMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

public final class ChatRoomConverter {
    public static ChatRoomInfo toRoomInfo(ProtoMessage p) {
        ChatRoomInfo info = new ChatRoomInfo();
        info.setRoomId(p.get(1));
        info.setName(p.get(2));
        info.setCreator(p.get(3));
        return info;
    }

    public static ChatRoomMember toMember(ProtoMessage p) {
        ChatRoomMember member = new ChatRoomMember();
        member.setRoomId(p.get(1));
        member.setAccount(p.get(2));
        member.setNick(p.get(3));
        member.setAvatar(p.get(4));
        member.setOnline(true);
        return member;
    }
}
