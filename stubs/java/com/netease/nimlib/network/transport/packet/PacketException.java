// Stand-in for the IM link's malformed packet error.
package com.netease.nimlib.network.transport.packet;

public class PacketException extends Exception {
    public PacketException(String message) {
        super(message);
    }
}
