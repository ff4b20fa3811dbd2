// Stand-in for the IM SDK's reconnect callback.
package com.netease.nimlib.network.monitor;

public interface ReconnectCallback {
    void reconnect();

    void onNetworkBroken();
}
