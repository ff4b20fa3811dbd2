/*
 * Holds the one client core that owns the auth session, the link connection, a response executor
 * and an event dispatcher, and hands out request sequence numbers. start moves the lifecycle from
 * stopped to started once: it wires the context and the shared connection into AuthManager and the
 * chat room service, and logs in when saved login info is valid. restart removes that wiring,
 * clears saved login info and shuts the executor down, then calls start again. send stamps each
 * outgoing request with the next sequence before handing it to the connection.
 */
package com.netease.nimlib.chatroom;

import android.content.Context;

import com.netease.nimlib.SdkCore;
import com.netease.nimlib.executor.ExecutorProvider;
import com.netease.nimlib.executor.TaskExecutor;
import com.netease.nimlib.chatroom.ChatRoomService2.ChatRoomServiceHolder;
import com.netease.nimlib.chatroom.link.Connection;
import com.netease.nimlib.network.monitor.ReconnectManager;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.protocol.dispatch.EventDispatcher;
import com.netease.nimlib.protocol.request.Request;
import com.netease.nimlib.protocol.inbound.ChatRoomRequest;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * ****************************************************
 * <p/>
 * 客户端管理
 * <p/>
 * ****************************************************
 */
public final class ClientCore {

    /**
     * Created eagerly at class load, so every caller of getInstance shares this one core.
     */
    private static ClientCore instance = new ClientCore();

    // lifecycle: 1 stopped, 2 starting, 3 started, 4 stopping
    private AtomicInteger state = new AtomicInteger(1);

    // component
    public Context context;
    public AuthManager session;
    public Connection connection;

    // for publish
    TaskExecutor responseExecutor;
    EventDispatcher eventDispatcher;

    // sequence
    private AtomicInteger sequence;

    private ClientCore() {
        session = new AuthManager();
        connection = new Connection(new ClientConnectionListener(this));

        // Connection-change tasks and dispatched events both run on this executor, which start
        // starts and restart shuts down.
        responseExecutor = new TaskExecutor("Response", TaskExecutor.IO_POOL, false);

        eventDispatcher = new EventDispatcher(true, responseExecutor, null);

        sequence = new AtomicInteger(2);
    }

    public static ClientCore getInstance() {
        return instance;
    }

    public final void start(Context context) {
        // The compare-and-set lets only one caller run startup, so a call made while starting or
        // started does nothing.
        if (state.compareAndSet(1, 2)) {

            Logger.info("core", "startup");

            this.context = context;

            responseExecutor.start();

            AuthManager session = this.session;
            Connection connection = this.connection;
            session.context = context;
            session.connection = connection;
            session.connector = new ReconnectManager(session);
            if (AuthManager.isLoginInfoValid()) {
                session.login(SdkCore.getLoginInfo(), true);
            }

            ChatRoomService2 service = ChatRoomServiceHolder.INSTANCE;
            Connection serviceConnection = this.connection;
            service.handler = ExecutorProvider.getHandler(context);
            service.connection = serviceConnection;
            RoomConnector connector = service.roomConnector;
            connector.context = context;
            connector.connection = serviceConnection;
            Logger.info("CHAT_ROOM_CORE", "chat room push client startup");

            state.compareAndSet(2, 3);
        }
    }

    public final void send(Request request) {
        request.header().sequence = nextSequence();
        connection.send(request);
    }

    public final void dispatchEvent(ChatRoomRequest request) {
        eventDispatcher.dispatch(request);
    }

    public final short nextSequence() {
        // The counter wraps once it reaches 1000: when getAndAdd returns 1000, the counter is
        // reset to 3 and 2 is returned, so issued values run from 2 to 999 and then begin again at
        // 2.
        short seq = (short) sequence.getAndAdd(1);
        if (seq >= 1000) {
            sequence.set(3);
            seq = 2;
        }

        return seq;
    }

    public final void restart() {
        // Teardown runs only from the started state, but the start call below always runs, so
        // restart on a stopped core just starts it.
        if (state.compareAndSet(3, 4)) {

            Logger.info("core", "shutdown");

            this.connection.disconnect(true);

            AuthManager session = this.session;
            if (session.connector != null) {
                session.connector.stop();
                session.connector = null;
            }
            SdkCore.setLoginInfo((LoginInfo) null);
            session.context = null;
            session.connection = null;

            responseExecutor.shutdown();

            ChatRoomService2 service = ChatRoomServiceHolder.INSTANCE;
            Logger.info("CHAT_ROOM_CORE", "chat room push client shutdown");
            service.clear();
            RoomConnector connector = service.roomConnector;
            connector.connection = null;
            connector.listener = null;

            state.compareAndSet(4, 1);
        }

        // Uses the context kept from the previous start, because teardown clears only the
        // session's copy.
        start(context);
    }
}
