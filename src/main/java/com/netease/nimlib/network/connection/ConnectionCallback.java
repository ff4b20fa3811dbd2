/*
 * Listener for ConnectionManager events: disconnects, state numbers and received chat room
 * messages.
 */
package com.netease.nimlib.network.connection;

import com.netease.nimlib.protocol.inbound.ChatRoomRequest;

public interface ConnectionCallback {
    void onDisconnected();

    void onStateChanged(int state);

    void onMessageReceived(ChatRoomRequest message);
}
