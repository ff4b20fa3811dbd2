// Stand-in for the IM link's decoder: frames of int length, short sequence, short code, body.
package com.netease.nimlib.network.connection.codec;

import com.netease.nimlib.network.connection.LinkSession;
import com.netease.nimlib.network.transport.packet.PacketException;
import com.netease.nimlib.protocol.PacketHeader;
import com.netease.nimlib.protocol.inbound.ChatRoomRequest;

import java.util.List;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

public final class PacketDecoder extends ByteToMessageDecoder {
    private final LinkSession session;

    public PacketDecoder(LinkSession session) {
        this.session = session;
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
        if (in.readableBytes() < 4) {
            return;
        }
        int length = in.getInt(in.readerIndex());
        if (length < 4 || length > session.config.writerConfig.maxPacketSize) {
            throw new PacketException("bad packet length " + length);
        }
        if (in.readableBytes() < 4 + length) {
            return;
        }
        in.skipBytes(4);
        PacketHeader header = new PacketHeader();
        header.sequence = in.readShort();
        short code = in.readShort();
        in.skipBytes(length - 4);
        out.add(ChatRoomRequest.create(header, code));
    }
}
