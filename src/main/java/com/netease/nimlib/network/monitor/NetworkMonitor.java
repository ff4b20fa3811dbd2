/*
 * Holds the last connectivity state and type name seen by its ConnectivityReceiver and relays
 * changes to one StateListener. The receiver updates these fields before calling
 * notifyStateChanged, so the listener reads current values.
 */
package com.netease.nimlib.network.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.netease.nimlib.log.Logger;

public final class NetworkMonitor {
    public boolean connected;
    public String networkType;
    public BroadcastReceiver receiver = new ConnectivityReceiver(this);
    public Context context;
    StateListener listener;

    public NetworkMonitor(Context context, StateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    final void notifyStateChanged(int change) {
        if (this.listener != null) {
            this.listener.onStateChanged(change);
        }

        if (this.connected) {
            Logger.info("core", "network type changed to: " + this.networkType);
        }

    }
}
