// Stand-in for the IM SDK's unpacker of agent messages.
package com.netease.nimlib.agent;

import android.os.Message;

final class MessageUnpacker {
    static Object unpack(Message message) {
        return message.obj;
    }

    static Object unpackRequest(Message message) {
        return message.obj;
    }
}
