package com.netease.nimlib.network.connection;

import a.a.c.bo;
import a.a.c.m;
import a.a.c.w;

import com.netease.nimlib.network.connection.codec.PacketDecoder;
import com.netease.nimlib.network.connection.codec.PacketEncoder;

/**
 * Builds a fresh decoder, encoder and handler for every new channel.
 */
final class PipelineInitializer extends m<bo> {
    final ConnectionManager owner;

    PipelineInitializer(ConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    protected final void a(bo channel) {
        w pipeline = channel.a();
        // owner.client is created in connect before the bootstrap connects, so it is set here.
        // Inbound data passes decoder then handler. Outbound passes encoder.
        pipeline.a("decoder", new PacketDecoder(this.owner.client));
        pipeline.a("encoder", new PacketEncoder(this.owner.client));
        pipeline.a("handler", new ChannelEventHandler(this.owner));
    }
}
