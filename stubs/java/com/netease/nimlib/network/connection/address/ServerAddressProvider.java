// Stand-in for the IM link's server address provider.
package com.netease.nimlib.network.connection.address;

import com.netease.nimlib.log.Logger;

public final class ServerAddressProvider {
    private static final ServerAddressProvider INSTANCE = new ServerAddressProvider();

    public static ServerAddressProvider getInstance() {
        return INSTANCE;
    }

    public void onDisconnected() {
        Logger.info("core", "link address disconnected: " + LinkAddressProvider.getInstance().getLinkAddress());
    }
}
