// Stand-in for the IM link's address provider.
package com.netease.nimlib.network.connection.address;

public final class LinkAddressProvider {
    private static final LinkAddressProvider INSTANCE = new LinkAddressProvider();

    public static LinkAddressProvider getInstance() {
        return INSTANCE;
    }

    public String getLinkAddress() {
        return "link.sample-app.example:8080";
    }
}
