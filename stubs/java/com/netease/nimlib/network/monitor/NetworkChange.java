// Stand-in for the IM SDK's network change values.
package com.netease.nimlib.network.monitor;

final class NetworkChange {
    static final int CONNECTED = 1;
    static final int DISCONNECTED = 2;
    static final int TYPE_CHANGED = 3;
}
