// Stand-in for the IM SDK's client status holder.
package com.netease.nimlib;

import com.netease.nimlib.sdk.StatusCode;

public final class ClientStatus {
    private static volatile StatusCode status = StatusCode.UNLOGIN;
    private static volatile boolean uiConnected = true;

    public static StatusCode getStatus() {
        return status;
    }

    public static void setStatus(StatusCode status) {
        ClientStatus.status = status;
    }

    public static void setUiConnected(boolean connected) {
        uiConnected = connected;
    }
}
