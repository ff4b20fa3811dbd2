// Stand-in for the IM link's heartbeat: traffic times and the timeout check.
package com.netease.nimlib.network.connection;

import android.os.Handler;
import android.os.SystemClock;

abstract class HeartbeatMonitor {
    Handler handler;
    long lastSendTime;
    long lastReceiveTime;
    long missedCount;
    Runnable timeoutTask;

    final void onTraffic(boolean sent) {
        if (sent) {
            lastSendTime = SystemClock.elapsedRealtime();
        } else {
            lastReceiveTime = SystemClock.elapsedRealtime();
        }
    }
}
