/*
 * Performs one connect attempt on AuthManager's handler thread. It sets the status to CONNECTING,
 * starts network monitoring the first time it runs, and then tells the channel to connect to the
 * address currently supplied by LinkAddressProvider.
 */
package com.netease.nimlib.chatroom;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.chatroom.link.Connection;
import com.netease.nimlib.network.connection.address.LinkAddress;
import com.netease.nimlib.network.connection.address.LinkAddressProvider;
import com.netease.nimlib.network.monitor.ConnectionStateHandler;
import com.netease.nimlib.network.monitor.NetworkMonitor;
import com.netease.nimlib.network.monitor.ReconnectManager;
import com.netease.nimlib.sdk.StatusCode;

/**
 * 连接请求Task.
 */
final class ConnectTask implements Runnable {

    final AuthManager mAuthManager;

    ConnectTask(AuthManager authManager) {
        this.mAuthManager = authManager;
    }

    @Override
    public final void run() {
        // 设定状态
        mAuthManager.setStatus(StatusCode.CONNECTING);

        // 启动网络监听
        ReconnectManager connector = this.mAuthManager.connector;
        Context context = this.mAuthManager.context;
        // compareAndSet(0, 1) lets only the first run create the monitor; later runs find state 1
        // and skip straight to connecting. State 1 is also the flag AuthManager.setStatus checks
        // before it forwards changes to the connector.
        if (connector.state.compareAndSet(0, 1) && connector.networkMonitor == null) {
            connector.networkMonitor = new NetworkMonitor(context, new ConnectionStateHandler(connector));
            NetworkMonitor networkMonitor = connector.networkMonitor;

            ConnectivityManager connectivityManager = (ConnectivityManager) networkMonitor.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Seeds the monitor with the current network before any broadcast arrives; with no
            // active or available network, connected is false and networkType stays null.
            networkMonitor.connected = networkInfo != null && networkInfo.isAvailable();
            networkMonitor.networkType = networkMonitor.connected ? networkInfo.getTypeName() : null;

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // From here on, connectivity changes reach the monitor's receiver and, through
            // ConnectionStateHandler, the reconnect manager.
            networkMonitor.context.registerReceiver(networkMonitor.receiver, intentFilter);
        }

        Connection connection = this.mAuthManager.connection;
        // The address is looked up again on every attempt, so a retry can use a different address
        // from the last one.
        String linkAddress = LinkAddressProvider.getInstance().getLinkAddress();
        Logger.log("core", "connect link " + linkAddress);
        connection.channel.connect(new LinkAddress(linkAddress));
    }
}
