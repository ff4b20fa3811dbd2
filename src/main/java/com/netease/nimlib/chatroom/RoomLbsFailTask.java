/*
 * Handles a failed address lookup for one room. If the room is still connecting, the enter attempt
 * is reported as failed with the lookup code and UNLOGIN. In every case the room is then released.
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.agent.RemoteAgent;
import com.netease.nimlib.chatroom.ChatRoomService2.ChatRoomServiceHolder;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.roomdata.ChatFilter;
import com.netease.nimlib.sdk.StatusCode;

final class RoomLbsFailTask implements Runnable {

    final ClientConnectionListener listener;
    final String roomId;
    final int code;

    RoomLbsFailTask(ClientConnectionListener listener, String roomId, int code) {
        this.listener = listener;
        this.roomId = roomId;
        this.code = code;
    }

    @Override
    public final void run() {
        ChatRoomService2 service = ChatRoomServiceHolder.INSTANCE;
        String roomId = this.roomId;
        int code = this.code;
        Logger.info("CHAT_ROOM_CORE",
                "on enter chat room get lbs failed, room id=" + roomId + ", code=" + code);
        StatusCode status = ChatFilter.Holder.INSTANCE.getStatus(roomId);
        // Rooms in any other status get no enter result, only the release below.
        if (status != null && status == StatusCode.CONNECTING) {
            RemoteAgent.notifyEnterResult(roomId, code, StatusCode.UNLOGIN, null, null);
        }
        service.releaseRoom(roomId, false);
    }
}
