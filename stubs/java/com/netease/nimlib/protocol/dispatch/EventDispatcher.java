// Stand-in for the IM link's event dispatcher: hands each inbound packet, as a Message, to the handler.
package com.netease.nimlib.protocol.dispatch;

import com.netease.nimlib.protocol.inbound.ChatRoomRequest;
import com.netease.nimlib.protocol.response.Message;

import java.util.concurrent.Executor;

public final class EventDispatcher {
    private final boolean async;
    private final Executor executor;
    private final EventHandler handler;

    public EventDispatcher(boolean async, Executor executor, EventHandler handler) {
        this.async = async;
        this.executor = executor;
        this.handler = handler;
    }

    public void dispatch(ChatRoomRequest request) {
        if (handler == null) {
            return;
        }
        final Message event = new Message();
        event.header = request.header;
        event.code = request.code;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                handler.handle(event);
            }
        };
        if (async) {
            executor.execute(task);
        } else {
            task.run();
        }
    }
}
