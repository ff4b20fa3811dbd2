/*
 * Forwards connection events to the LinkController's listener on behalf of one token: state
 * changes carry the token, and each received message has its header token overwritten before
 * delivery. Disconnects produce no notification.
 */
package com.netease.nimlib.network.connection;

import com.netease.nimlib.protocol.inbound.ChatRoomRequest;

final class TokenCallback implements ConnectionCallback {
    final LinkController owner;
    final String token;

    TokenCallback(LinkController owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final void onDisconnected() {
    }

    @Override
    public final void onStateChanged(int state) {
        if (this.owner.listener != null) {
            this.owner.listener.onStateChanged(this.token, state);
        }

    }

    @Override
    public final void onMessageReceived(ChatRoomRequest message) {
        if (this.owner.listener != null) {
            message.header.token = this.token;
            this.owner.listener.onMessageReceived(message);
        }

    }
}
