// Stand-in for the IM link's heartbeat of one ConnectionManager: three minutes without input drop the link.
package com.netease.nimlib.network.connection;

import android.os.SystemClock;

final class ConnectionHeartbeatMonitor extends HeartbeatMonitor {
    ConnectionHeartbeatMonitor(final ConnectionManager owner) {
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                long idle = SystemClock.elapsedRealtime() - lastReceiveTime;
                if (idle >= 180000L) {
                    missedCount++;
                    owner.handleConnectFailure();
                } else {
                    handler.postDelayed(this, 180000L - idle);
                }
            }
        };
    }
}
