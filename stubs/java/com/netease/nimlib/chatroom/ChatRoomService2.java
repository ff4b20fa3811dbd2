// Stand-in for the IM SDK's core-side chat room service: the link state of each entered room.
package com.netease.nimlib.chatroom;

import android.os.Handler;

import com.netease.nimlib.chatroom.link.Connection;
import com.netease.nimlib.roomdata.ChatFilter;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ChatRoomService2 {
    public static final class ChatRoomServiceHolder {
        public static final ChatRoomService2 INSTANCE = new ChatRoomService2();
    }

    public Handler handler;
    public Connection connection;
    public final RoomConnector roomConnector = new RoomConnector();
    private final Map<String, Integer> states = new ConcurrentHashMap<>();

    public void setState(String roomId, int state) {
        states.put(roomId, state);
    }

    public void onRoomConnectChange(String roomId, int state) {
        setState(roomId, state);
    }

    public void releaseRoom(String roomId, boolean notify) {
        states.remove(roomId);
        ChatFilter.Holder.INSTANCE.setStatus(roomId, StatusCode.UNLOGIN);
        ChatFilter.Holder.INSTANCE.onEnterFinished(roomId);
    }

    public void exitRoom(String roomId, boolean notify) {
        releaseRoom(roomId, notify);
    }

    public void onUiDeath() {
        for (String roomId : new ArrayList<>(states.keySet())) {
            exitRoom(roomId, false);
        }
    }

    public void clear() {
        states.clear();
    }
}
