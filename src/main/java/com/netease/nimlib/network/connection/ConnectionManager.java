/*
 * Owns one Netty client connection and tracks its progress in an atomic state: connect moves it
 * from 0 to 1, ConnectFutureListener from 1 to 2 when the socket connects,
 * ConnectCallback.onLinkReady from 2 to 3, and disconnect back to 0. The channel and the in-flight
 * connect future are guarded by this object's monitor, which the future listener also locks.
 * Failures from the handler, the link session and the connect future funnel into
 * handleConnectFailure, which disconnects, stops the heartbeat timers and reports state 0.
 */
package com.netease.nimlib.network.connection;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import com.netease.nimlib.SdkCore;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.network.connection.address.ServerAddress;
import com.netease.nimlib.protocol.request.Request;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConnectionManager {
    LinkSession client;
    private Bootstrap bootstrap;
    Channel channel;
    AtomicInteger state = new AtomicInteger(0);
    HeartbeatMonitor monitor = new ConnectionHeartbeatMonitor(this);
    ChannelFuture pendingFuture;
    private ChannelFutureListener connectListener = new ConnectFutureListener(this);
    ConnectionCallback callback;

    public ConnectionManager(ConnectionCallback callback) {
        this.callback = callback;
        this.initBootstrap();
    }

    private int disconnect() {
        Channel oldChannel;
        ChannelFuture oldFuture;
        synchronized (this) {
            oldChannel = this.channel;
            oldFuture = this.pendingFuture;
            this.channel = null;
            this.pendingFuture = null;
        }
        if (oldFuture != null) {
            // The listener is removed before cancelling, because cancellation completes the future
            // and would otherwise run operationComplete and re-enter failure handling.
            oldFuture.removeListener(this.connectListener);
            oldFuture.cancel(true);
        }

        if (oldChannel != null) {
            oldChannel.close();
        }

        int previous = this.state.getAndSet(0);
        // onDisconnected fires only when leaving state 1 or 2; leaving state 3, or calling this
        // while already at 0, does not fire it.
        if (previous != 3 && previous != 0) {
            this.callback.onDisconnected();
        }

        HeartbeatMonitor heartbeat = this.monitor;
        // The handler exists only after a link became ready; removing all its callbacks stops the
        // pending heartbeat timeout task.
        if (heartbeat.handler != null) {
            heartbeat.handler.removeCallbacksAndMessages(null);
            heartbeat.lastReceiveTime = 0L;
            heartbeat.lastSendTime = 0L;
            heartbeat.missedCount = 0L;
        }
        Logger.debug("core", "do disconnect from " + previous);
        return previous;
    }

    public final void disconnectIfConnected() {
        if (this.state.get() != 0) {
            this.disconnect();
        }

    }

    final void writeMessage(Object message) {
        if (this.channel != null) {
            this.channel.writeAndFlush(message);
        }

    }

    /**
     * Returns false unless the state is 2 or 3; true means the request was handed to writeMessage,
     * not that it was delivered.
     */
    public final boolean sendMessage(Request request) {
        if (!this.isConnected()) {
            return false;
        } else {
            this.writeMessage(request);
            return true;
        }
    }

    public final boolean connect(ServerAddress address) {
        if (!this.state.compareAndSet(0, 1)) {
            return false;
        } else {
            if (this.client == null) {
                this.client = new LinkSession(SdkCore.getContext(), new ConnectCallback(this));
            }

            // fresh per-connection state for the session
            LinkSession session = this.client;
            SessionState sessionState = new SessionState(session);
            session.writer = new SessionWriter(session, sessionState, session.config.writerConfig);
            session.reader = new SessionReader(session, sessionState);
            session.active = false;

            ChannelFuture future;
            try {
                InetSocketAddress remote = new InetSocketAddress(address.host, address.port);
                future = this.bootstrap.connect(remote);
            } catch (Exception e) {
                e.printStackTrace();
                // A failure here resets the state from 1 to 0 and reports state 0, while the
                // method still returns true.
                this.handleConnectFailure();
                Logger.info("core", "connect failed: " + e);
                return true;
            }

            // The future is published before the listener is added: if the connect already
            // finished, addListener runs the listener at once, and its clearing of pendingFuture
            // must not be overwritten afterwards.
            synchronized (this) {
                this.pendingFuture = future;
            }
            future.addListener(this.connectListener);
            return true;
        }
    }

    public final boolean isConnected() {
        return this.state.get() == 2 || this.state.get() == 3;
    }

    final void handleConnectFailure() {
        // Reports state 0 only when the connection was not already idle, so a repeated failure
        // signal after the reset stays silent.
        int previous = this.disconnect();
        if (this.callback != null && previous != 0) {
            this.callback.onStateChanged(0);
        }

    }

    /**
     * Also called again after a packet decode failure. Each call builds a new bootstrap; the event
     * loop group is created once and reused.
     */
    final void initBootstrap() {
        EventLoopGroup group = this.bootstrap != null ? this.bootstrap.config().group() : new NioEventLoopGroup();
        this.bootstrap = new Bootstrap();
        this.bootstrap.group(group).channel(NioSocketChannel.class);
        // TCP_NODELAY is enabled, connect attempts time out after 30000 ms, the receive buffer is
        // set to 65536 bytes, and each new channel's pipeline comes from PipelineInitializer.
        this.bootstrap.option(ChannelOption.TCP_NODELAY, true).option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 30000).option(ChannelOption.SO_RCVBUF, 65536).handler(new PipelineInitializer(this));
    }
}
