// Stand-in for the IM link's packet header.
package com.netease.nimlib.protocol;

public class PacketHeader {
    public short sequence;
    public String roomId;
    public String token;
}
