/*
 * Forwards connection events to the LinkController's listener without a token, passing null as the
 * state change's token and delivering messages unchanged. Disconnects go to the shared
 * ServerAddressProvider instead of the listener, and nothing reaches the listener while it is
 * null.
 */
package com.netease.nimlib.network.connection;

import com.netease.nimlib.network.connection.address.ServerAddressProvider;
import com.netease.nimlib.protocol.inbound.ChatRoomRequest;

final class DefaultCallback implements ConnectionCallback {
    final LinkController owner;

    DefaultCallback(LinkController owner) {
        this.owner = owner;
    }

    @Override
    public final void onDisconnected() {
        ServerAddressProvider.getInstance().onDisconnected();
    }

    @Override
    public final void onStateChanged(int state) {
        if (this.owner.listener != null) {
            this.owner.listener.onStateChanged((String)null, state);
        }

    }

    @Override
    public final void onMessageReceived(ChatRoomRequest message) {
        if (this.owner.listener != null) {
            this.owner.listener.onMessageReceived(message);
        }

    }
}
