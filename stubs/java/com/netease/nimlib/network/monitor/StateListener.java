// Stand-in for the IM SDK's network state listener.
package com.netease.nimlib.network.monitor;

interface StateListener {
    void onStateChanged(int change);
}
