// Stand-in for the IM link's handshake packet.
package com.netease.nimlib.protocol.outbound;

import com.netease.nimlib.protocol.PacketHeader;

public class RequestPacket {
    public PacketHeader header = new PacketHeader();
}
