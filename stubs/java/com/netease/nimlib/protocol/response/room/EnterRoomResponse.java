// Stand-in for the IM link's chat room enter response.
package com.netease.nimlib.protocol.response.room;

import com.netease.nimlib.chatroom.pack.proto.ProtoMessage;
import com.netease.nimlib.protocol.response.Message;

public class EnterRoomResponse extends Message {
    public ProtoMessage roomInfo;
    public ProtoMessage memberInfo;
}
