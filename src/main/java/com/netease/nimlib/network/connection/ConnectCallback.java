/*
 * Receives LinkSession outcomes for a ConnectionManager: a failure tears the connection down, and
 * a ready link advances the manager from state 2 to 3. Depending on the respond flag, a ready link
 * either delivers a code 201 response built from the packet header or arms the heartbeat monitor's
 * first timeout check.
 */
package com.netease.nimlib.network.connection;

import android.os.SystemClock;

import com.netease.nimlib.SdkCore;
import com.netease.nimlib.executor.ExecutorProvider;
import com.netease.nimlib.protocol.inbound.ChatRoomRequest;
import com.netease.nimlib.protocol.outbound.RequestPacket;

final class ConnectCallback implements LinkSessionCallback {
    final ConnectionManager owner;

    ConnectCallback(ConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailed() {
        this.owner.handleConnectFailure();
    }

    @Override
    public final void onLinkReady(RequestPacket packet, boolean respond) {
        // compareAndSet leaves the state untouched if disconnect() already reset it to 0, so a
        // late ready signal cannot revive a closed connection.
        this.owner.state.compareAndSet(2, 3);
        if (respond) {
            ChatRoomRequest response = ChatRoomRequest.create(packet.header, (short)201);
            if (response != null && this.owner.callback != null) {
                this.owner.callback.onMessageReceived(response);
            }
        } else {
            HeartbeatMonitor heartbeat = this.owner.monitor;
            if (heartbeat.handler == null) {
                heartbeat.handler = ExecutorProvider.getHandler(SdkCore.getContext());
            }

            heartbeat.lastSendTime = SystemClock.elapsedRealtime();
            heartbeat.lastReceiveTime = SystemClock.elapsedRealtime();
            heartbeat.missedCount = 0L;
            // first timeout check after three minutes
            heartbeat.handler.postDelayed(heartbeat.timeoutTask, 180000L);
        }

    }
}
