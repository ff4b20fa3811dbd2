package com.netease.nimlib.network.connection;

import a.a.a.b;
import a.a.c.bo;
import a.a.c.br;
import a.a.c.bs;
import a.a.c.y;

import com.netease.nimlib.SdkCore;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.network.connection.address.ServerAddress;
import com.netease.nimlib.protocol.outbound.Request;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * state values: 0 idle, 1 connecting, 2 channel connected, 3 link ready (set by ConnectCallback).
 * Only connect moves 0 to 1, so at most one attempt runs at a time.
 */
public final class ConnectionManager {
    LinkSession client;
    private a.a.a.c bootstrap;
    bo channel;
    AtomicInteger state = new AtomicInteger(0);
    HeartbeatMonitor monitor = new ConnectionHeartbeatMonitor(this);
    br pendingFuture;
    private bs connectListener = new ConnectFutureListener(this);
    ConnectionCallback callback;

    public ConnectionManager(ConnectionCallback callback) {
        this.callback = callback;
        this.initBootstrap();
    }

    /**
     * Returns the state held before the reset. Fields are cleared under the lock before the old
     * future and channel are handled. ChannelEventHandler sees channel as null and does not call
     * handleConnectFailure again.
     */
    private int disconnect() {
        bo oldChannel = this.channel;
        br oldFuture = this.pendingFuture;
        synchronized (this) {
            this.channel = null;
            this.pendingFuture = null;
        }
        if (oldFuture != null) {
            oldFuture.b(this.connectListener);
            oldFuture.cancel(true);
        }

        if (oldChannel != null) {
            oldChannel.e();
        }

        int previous = this.state.getAndSet(0);
        // onDisconnected fires only when leaving state 1 or 2. It does not fire from 0 or from
        // link-ready 3.
        if (previous != 3 && previous != 0) {
            this.callback.onDisconnected();
        }

        HeartbeatMonitor heartbeat = this.monitor;
        // The heartbeat handler exists only after a first onLinkReady. Before that there are no
        // posted checks to clear.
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
        // ConnectFutureListener sets state to 2 before it assigns channel, so isConnected can be
        // true while channel is still null.
        if (this.channel != null) {
            this.channel.a(message);
        }

    }

    public final boolean sendMessage(Request request) {
        if (!this.isConnected()) {
            return false;
        } else {
            this.writeMessage((Object)request);
            return true;
        }
    }

    /**
     * Returns false only when not idle. true means an attempt was started, and its outcome arrives
     * through the callback.
     */
    public final boolean connect(ServerAddress address) {
        if (!this.state.compareAndSet(0, 1)) {
            return false;
        } else {
            if (this.client == null) {
                this.client = new LinkSession(SdkCore.getContext(), new ConnectCallback(this));
            }

            // fresh per-connection state for the session
            LinkSession session = this.client;
            // Writer and reader share one new SessionState. No state from a previous connection
            // carries over.
            SessionState sessionState = new SessionState(session);
            session.writer = new SessionWriter(session, sessionState, session.config.writerConfig);
            session.reader = new SessionReader(session, sessionState);
            session.active = false;

            br future;
            try {
                InetSocketAddress remote = new InetSocketAddress(address.host, address.port);
                a.a.a.c boot = this.bootstrap;
                boot.d();
                future = boot.c();
                bo newChannel = future.c();
                // connect right away once registration is done, otherwise after it
                if (future.d_() == null) {
                    y promise = newChannel.f();
                    if (future.isDone()) {
                        a.a.a.c.a(future, newChannel, remote, promise);
                    } else {
                        future.a(new a.a.a.d(boot, future, newChannel, remote, promise));
                    }
                    future = promise;
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.handleConnectFailure();
                Logger.info("core", "connect failed: " + e);
                return true;
            }

            // Stored under the lock so disconnect can pick it up and cancel it.
            synchronized (this) {
                this.pendingFuture = future;
            }
            future.a(this.connectListener);
            return true;
        }
    }

    public final boolean isConnected() {
        return this.state.get() == 2 || this.state.get() == 3;
    }

    /**
     * Reports state 0 only if something was actually torn down (previous state not 0).
     */
    final void handleConnectFailure() {
        int previous = this.disconnect();
        if (this.callback != null && previous != 0) {
            this.callback.onStateChanged(0);
        }

    }

    /**
     * Also called again after a packet decode failure. Each call builds a new bootstrap with a new
     * group, so the "already set" checks never trip here.
     */
    final void initBootstrap() {
        this.bootstrap = new a.a.a.c();
        a.a.a.a_2 base = this.bootstrap;
        a.a.c.a.i group = new a.a.c.a.i();
        if (base.a_3 != null) {
            throw new IllegalStateException("loop set already");
        }
        base.a_3 = group;
        b factory = new b<>(a.a.c.b.a_2.class);
        if (base.b != null) {
            throw new IllegalStateException("channelFactory set already");
        }
        base.b = factory;
        this.bootstrap.a(a.a.c.n.j, Boolean.valueOf(true)).a(a.a.c.n.a, Integer.valueOf(30000)).a(a.a.c.n.f, Integer.valueOf(65536)).e = new PipelineInitializer(this);
    }
}
