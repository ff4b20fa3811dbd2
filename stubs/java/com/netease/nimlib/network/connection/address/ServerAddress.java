// Stand-in for the IM link's server address.
package com.netease.nimlib.network.connection.address;

public class ServerAddress {
    public String host;
    public int port;
}
