// Stand-in for the IM link's decoded response.
package com.netease.nimlib.protocol.response;

import com.netease.nimlib.protocol.PacketHeader;

public class Message {
    public PacketHeader header;
    public short code;

    public short getCode() {
        return code;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
