// Stand-in for the IM link's session callback.
package com.netease.nimlib.network.connection;

import com.netease.nimlib.protocol.outbound.RequestPacket;

interface LinkSessionCallback {
    void onFailed();

    void onLinkReady(RequestPacket packet, boolean respond);
}
