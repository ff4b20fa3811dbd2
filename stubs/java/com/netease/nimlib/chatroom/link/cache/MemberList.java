// Stand-in for the IM SDK's cached member list of a chat room.
package com.netease.nimlib.chatroom.link.cache;

public final class MemberList {
    public final String roomId;
    public final String type;
    public final int limit;
    public String[] members;

    public MemberList(String roomId, String type, int limit) {
        this.roomId = roomId;
        this.type = type;
        this.limit = limit;
    }

    public void setMembers(String[] members) {
        this.members = members;
    }
}
