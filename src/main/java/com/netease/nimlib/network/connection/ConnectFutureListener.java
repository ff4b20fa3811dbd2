/*
 * Completes a bootstrap connect attempt for a ConnectionManager. A successful connect is adopted
 * only while the manager is still in state 1; otherwise the new channel is closed so it does not
 * outlive a disconnect. A failed connect while in state 1 goes through handleConnectFailure.
 */
package com.netease.nimlib.network.connection;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

final class ConnectFutureListener implements ChannelFutureListener {
    final ConnectionManager owner;

    ConnectFutureListener(ConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    public final void operationComplete(ChannelFuture future) {
        synchronized (this.owner) {
            this.owner.pendingFuture = null;
        }
        int state = 0;
        if (future.isSuccess()) {
            state = 2;
        }

        if (state != 2 && future.channel().remoteAddress() != null) {
            future.channel().remoteAddress().toString();
        }

        if (this.owner.state.get() == 1) {
            if (state == 2) {
                boolean adopted;
                synchronized (this.owner) {
                    // The state may have been reset between the earlier read and this lock, so the
                    // compareAndSet under the manager's lock decides adoption together with
                    // storing the channel.
                    adopted = this.owner.state.compareAndSet(1, 2);
                    if (adopted) {
                        this.owner.channel = future.channel();
                    }
                }
                if (!adopted) {
                    future.channel().close();
                } else if (this.owner.callback != null) {
                    this.owner.callback.onStateChanged(2);
                }
            } else {
                this.owner.handleConnectFailure();
            }
        } else if (state == 2) {
            future.channel().close();
        }

    }
}
