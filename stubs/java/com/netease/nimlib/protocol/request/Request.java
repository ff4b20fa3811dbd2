// Stand-in for the IM link's outgoing request.
package com.netease.nimlib.protocol.request;

import com.netease.nimlib.protocol.PacketHeader;

public abstract class Request {
    private final PacketHeader header = new PacketHeader();

    public PacketHeader header() {
        return header;
    }

    public PacketHeader getHeader() {
        return header;
    }
}
