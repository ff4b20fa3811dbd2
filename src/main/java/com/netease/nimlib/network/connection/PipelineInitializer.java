/*
 * Builds the pipeline of each channel the bootstrap creates: the packet decoder, then the encoder,
 * then ChannelEventHandler, so inbound bytes are decoded before the handler sees them.
 */
package com.netease.nimlib.network.connection;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;

import com.netease.nimlib.network.connection.codec.PacketDecoder;
import com.netease.nimlib.network.connection.codec.PacketEncoder;

final class PipelineInitializer extends ChannelInitializer<Channel> {
    final ConnectionManager owner;

    PipelineInitializer(ConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    protected final void initChannel(Channel channel) {
        ChannelPipeline pipeline = channel.pipeline();
        // The codecs share the manager's LinkSession, which connect() creates before starting the
        // bootstrap connect.
        pipeline.addLast("decoder", new PacketDecoder(this.owner.client));
        pipeline.addLast("encoder", new PacketEncoder(this.owner.client));
        pipeline.addLast("handler", new ChannelEventHandler(this.owner));
    }
}
