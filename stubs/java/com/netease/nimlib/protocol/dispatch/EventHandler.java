// Stand-in for the IM link's response handler.
package com.netease.nimlib.protocol.dispatch;

import com.netease.nimlib.protocol.response.Message;

public abstract class EventHandler {
    public abstract void handle(Message event);
}
