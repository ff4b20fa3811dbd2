// Stand-in for the IM SDK's reconnect manager: network monitoring and retries with growing delays.
package com.netease.nimlib.network.monitor;

import android.os.Handler;

import com.netease.nimlib.executor.ExecutorProvider;

import java.util.concurrent.atomic.AtomicInteger;

public final class ReconnectManager {
    static final class RetryPolicy {
        private int attempts;

        void reset() {
            attempts = 0;
        }

        long nextDelay() {
            return Math.min(60000L, 2000L << Math.min(attempts++, 5));
        }
    }

    public final AtomicInteger state = new AtomicInteger(0);
    public NetworkMonitor networkMonitor;
    final RetryPolicy retryPolicy = new RetryPolicy();
    private final ReconnectCallback callback;
    private final Handler handler = ExecutorProvider.getInstance().getHandler("LinkClient");
    private final Runnable retry = new Runnable() {
        @Override
        public void run() {
            callback.reconnect();
        }
    };

    public ReconnectManager(ReconnectCallback callback) {
        this.callback = callback;
    }

    public void stop() {
        state.set(0);
        handler.removeCallbacks(retry);
        retryPolicy.reset();
        if (networkMonitor != null) {
            networkMonitor.context.unregisterReceiver(networkMonitor.receiver);
            networkMonitor = null;
        }
    }

    public void onLogined() {
        handler.removeCallbacks(retry);
        retryPolicy.reset();
    }

    public void scheduleReconnect(boolean now) {
        handler.removeCallbacks(retry);
        handler.postDelayed(retry, now ? 0L : retryPolicy.nextDelay());
    }

    void onNetworkChanged() {
        if (networkMonitor != null && networkMonitor.connected) {
            scheduleReconnect(true);
        } else {
            callback.onNetworkBroken();
        }
    }
}
