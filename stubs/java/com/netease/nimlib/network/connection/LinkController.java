// Stand-in for the IM link controller: the default link and one link per room token, each a ConnectionManager.
package com.netease.nimlib.network.connection;

import com.netease.nimlib.network.connection.address.LinkAddressProvider;
import com.netease.nimlib.network.connection.address.ServerAddress;
import com.netease.nimlib.network.connection.address.LinkAddress;
import com.netease.nimlib.protocol.inbound.ChatRoomRequest;
import com.netease.nimlib.protocol.request.Request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LinkController {
    public interface Listener {
        void onStateChanged(String token, int state);

        void onMessageReceived(ChatRoomRequest message);

        void onRoomLinkFailed(String token, int code);
    }

    final Listener listener;
    private ConnectionManager link;
    public final Map<String, ConnectionManager> links = new ConcurrentHashMap<>();

    public LinkController(Listener listener) {
        this.listener = listener;
    }

    public synchronized void connect(ServerAddress address) {
        if (link == null) {
            link = new ConnectionManager(new DefaultCallback(this));
        }
        link.connect(address);
    }

    void openLink(String token) {
        ConnectionManager manager = new ConnectionManager(new TokenCallback(this, token));
        links.put(token, manager);
        manager.connect(new LinkAddress(LinkAddressProvider.getInstance().getLinkAddress()));
    }

    public void send(Request request) {
        if (link != null) {
            link.sendMessage(request);
        }
    }

    public synchronized void reset() {
        if (link != null) {
            link.disconnectIfConnected();
        }
        for (ConnectionManager manager : links.values()) {
            manager.disconnectIfConnected();
        }
        links.clear();
    }
}
