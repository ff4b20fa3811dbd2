/*
 * Bridges link-level callbacks into the client: inbound requests go straight to the shared event
 * dispatcher, while connection-state changes and room address-lookup failures are wrapped in tasks
 * that run on the client's response executor.
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.chatroom.link.Connection;
import com.netease.nimlib.protocol.inbound.ChatRoomRequest;

/**
 * 底层连接监听
 *
 */
final class ClientConnectionListener implements Connection.Listener {

    final ClientCore client;

    ClientConnectionListener(ClientCore client) {
        this.client = client;
    }

    @Override
    public final void onEvent(ChatRoomRequest event) {
        client.eventDispatcher.dispatch(event);
    }

    @Override
    public final void onConnectChange(final String roomId, final int state) {
        client.responseExecutor.execute(new ConnectChangeTask(this, roomId, state));
    }

    @Override
    public final void onRoomLbsFail(final String roomId, final int code) {
        // A lookup failure with no room id is dropped; only room-scoped failures reach
        // RoomLbsFailTask.
        if (roomId != null) {
            client.responseExecutor.execute(new RoomLbsFailTask(this, roomId, code));
        }
    }
}
