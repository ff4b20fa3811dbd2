// Stand-in for the IM link's address, read from "host:port".
package com.netease.nimlib.network.connection.address;

public final class LinkAddress extends ServerAddress {
    public LinkAddress(String address) {
        int colon = address.lastIndexOf(':');
        host = address.substring(0, colon);
        port = Integer.parseInt(address.substring(colon + 1));
    }
}
