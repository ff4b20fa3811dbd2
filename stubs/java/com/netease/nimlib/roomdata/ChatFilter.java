// Stand-in for the IM SDK's chat room state table: status, reconnect flag and pending enter per room.
package com.netease.nimlib.roomdata;

import com.netease.nimlib.sdk.StatusCode;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ChatFilter {
    public static final class Holder {
        public static final ChatFilter INSTANCE = new ChatFilter();
    }

    private final Map<String, StatusCode> status = new ConcurrentHashMap<>();
    public final Map<String, Boolean> reconnecting = new ConcurrentHashMap<>();
    private final Set<String> entering = ConcurrentHashMap.newKeySet();

    public StatusCode getStatus(String roomId) {
        return status.get(roomId);
    }

    public void setStatus(String roomId, StatusCode code) {
        status.put(roomId, code);
    }

    /** False while an enter request for the room is still pending. */
    public boolean accept(String roomId) {
        return entering.add(roomId);
    }

    public void onEnterFinished(String roomId) {
        entering.remove(roomId);
    }
}
