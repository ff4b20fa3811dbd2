// Stand-in for the IM SDK's chat room link connector.
package com.netease.nimlib.chatroom;

import android.content.Context;

import com.netease.nimlib.chatroom.link.Connection;
import com.netease.nimlib.log.Logger;

public final class RoomConnector {
    public Context context;
    public Connection connection;
    public Connection.Listener listener;

    public void onEnterResponse(String roomId) {
        Logger.info("CHAT_ROOM_CORE", "enter response, room id=" + roomId);
    }
}
