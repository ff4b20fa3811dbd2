// Stand-in for the IM SDK's core link: the main link and the chat room links, over the project's LinkController.
package com.netease.nimlib.chatroom.link;

import com.netease.nimlib.network.connection.LinkController;
import com.netease.nimlib.protocol.inbound.ChatRoomRequest;
import com.netease.nimlib.protocol.request.Request;

import java.util.Set;

public final class Connection implements LinkController.Listener {
    public interface Listener {
        void onEvent(ChatRoomRequest event);

        void onConnectChange(String roomId, int state);

        void onRoomLbsFail(String roomId, int code);
    }

    public final LinkController channel = new LinkController(this);
    private final Listener listener;

    public Connection(Listener listener) {
        this.listener = listener;
    }

    public void send(Request request) {
        channel.send(request);
    }

    public void disconnect(boolean all) {
        channel.reset();
    }

    public Set<String> getChannelIds() {
        return channel.links.keySet();
    }

    @Override
    public void onStateChanged(String token, int state) {
        listener.onConnectChange(token, state);
    }

    @Override
    public void onMessageReceived(ChatRoomRequest message) {
        listener.onEvent(message);
    }

    @Override
    public void onRoomLinkFailed(String token, int code) {
        listener.onRoomLbsFail(token, code);
    }
}
