/*
 * Netty duplex handler at the end of each connection pipeline that reports channel events to its
 * ConnectionManager. Decoded ChatRoomRequest reads go to the manager's callback, and both reads
 * and writes are recorded as traffic on the heartbeat monitor. Channel closure, socket errors and
 * packet decode errors lead to handleConnectFailure, which tears the connection down and resets
 * the manager's state.
 */
package com.netease.nimlib.network.connection;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.handler.codec.DecoderException;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.network.transport.packet.PacketException;
import com.netease.nimlib.protocol.inbound.ChatRoomRequest;

import java.net.SocketException;

final class ChannelEventHandler extends ChannelDuplexHandler {
    final ConnectionManager owner;

    ChannelEventHandler(ConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    public final void channelInactive(ChannelHandlerContext ctx) {
        // disconnect() clears the manager's channel field before closing the old channel, so an
        // inactive event seen while the field is null triggers no failure handling.
        if (this.owner.channel != null) {
            Logger.info("core", "on channel disconnected");
            this.owner.handleConnectFailure();
        }
    }

    @Override
    public final void channelRead(ChannelHandlerContext ctx, Object msg) {
        // Messages of any other type are dropped and record no traffic.
        if (msg instanceof ChatRoomRequest) {
            ChatRoomRequest cr = (ChatRoomRequest) msg;
            if (this.owner.callback != null) {
                this.owner.callback.onMessageReceived(cr);
            }

            this.owner.monitor.onTraffic(false);
        }
    }

    @Override
    public final void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {
        super.write(ctx, msg, promise);
        // Counted as send traffic once the write is passed along, not when it completes.
        this.owner.monitor.onTraffic(true);
    }

    @Override
    public final void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        // Exceptions from a channel other than the current one are only logged; while no current
        // channel is set, they are handled as if current.
        if (ctx.channel() != this.owner.channel && this.owner.channel != null) {
            Logger.debug("net", "channel exception, but not current one, cause: " + cause);
        } else {
            Logger.error("core", "network exception caught: " + cause);
            cause.printStackTrace();
            if (cause instanceof SocketException) {
                this.owner.handleConnectFailure();
            } else if (cause instanceof DecoderException && cause.getCause() instanceof PacketException) {
                this.owner.handleConnectFailure();
                this.owner.initBootstrap();
            }

        }
    }
}
