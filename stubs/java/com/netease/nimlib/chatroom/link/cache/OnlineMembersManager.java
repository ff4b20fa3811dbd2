// Stand-in for the IM SDK's chat room online members cache with its pending requests.
package com.netease.nimlib.chatroom.link.cache;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.chatroom.protocol.response.UpdateParams;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OnlineMembersManager {
    public interface Callback {
        void onResult(int code);
    }

    public static final class PendingRequest {
        public String roomId;
        public Runnable timeoutTask;
        public Callback callback;
    }

    private static final OnlineMembersManager INSTANCE = new OnlineMembersManager();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Map<String, MemberList> cache = new HashMap<>();
    private final Map<String, PendingRequest> requests = new ConcurrentHashMap<>();

    public static OnlineMembersManager getInstance() {
        return INSTANCE;
    }

    public PendingRequest findRequest(UpdateParams response) {
        return response.header == null || response.header.roomId == null ? null : requests.get(response.header.roomId);
    }

    public void removeRequest(String roomId) {
        requests.remove(roomId);
    }
}
