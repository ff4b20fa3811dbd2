// Stand-in for the IM link's encoder: a request as int length, short sequence, short code.
package com.netease.nimlib.network.connection.codec;

import com.netease.nimlib.network.connection.LinkSession;
import com.netease.nimlib.protocol.request.Request;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public final class PacketEncoder extends MessageToByteEncoder<Request> {
    private final LinkSession session;

    public PacketEncoder(LinkSession session) {
        this.session = session;
    }

    @Override
    protected void encode(ChannelHandlerContext ctx, Request msg, ByteBuf out) {
        out.writeInt(4);
        out.writeShort(msg.header().sequence);
        out.writeShort(0);
    }
}
