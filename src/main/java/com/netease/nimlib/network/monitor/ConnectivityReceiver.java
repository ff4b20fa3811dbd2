/*
 * Reacts to connectivity broadcasts by updating the NetworkMonitor's connected flag and network
 * type name, then reporting CONNECTED, DISCONNECTED or TYPE_CHANGED. Broadcasts with other
 * actions, and ones that change neither availability nor type, are ignored.
 */
package com.netease.nimlib.network.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class ConnectivityReceiver extends BroadcastReceiver {
    final NetworkMonitor monitor;

    ConnectivityReceiver(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        NetworkInfo networkInfo;
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService("connectivity");
        if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            // A network counts as available only when active network info exists and reports
            // itself available; the type name is read only then.
            boolean available = (networkInfo = manager.getActiveNetworkInfo()) != null && networkInfo.isAvailable();
            String typeName = null;
            if (available) {
                typeName = networkInfo.getTypeName();
            }

            if (this.monitor.connected != available) {
                this.monitor.connected = available;
                this.monitor.networkType = typeName;
                if (available) {
                    this.monitor.notifyStateChanged(NetworkChange.CONNECTED);
                } else {
                    this.monitor.notifyStateChanged(NetworkChange.DISCONNECTED);
                }
            } else if (this.monitor.connected && !typeName.equals(this.monitor.networkType)) {
                this.monitor.networkType = typeName;
                this.monitor.notifyStateChanged(NetworkChange.TYPE_CHANGED);
            }
        }

    }
}
