/*
 * Reacts to a successful room-close message by releasing the named room through the chat room
 * service and logging it; unsuccessful messages are ignored.
 */
package com.netease.nimlib.chatroom.protocol.handler;

import com.netease.nimlib.chatroom.ChatRoomService2;
import com.netease.nimlib.chatroom.ChatRoomService2.ChatRoomServiceHolder;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.protocol.dispatch.EventHandler;
import com.netease.nimlib.protocol.response.Message;

/**
 * ****************************************************
 * <p/>
 * 销毁房间处理器
 * <p/>
 * ****************************************************
 */
public final class CloseRoomHandler extends EventHandler {

    @Override
    public final void handle(Message event) {
        if (event.isSuccess()) {
            ChatRoomService2 service = ChatRoomServiceHolder.INSTANCE;
            String roomId = event.header.roomId;
            // The room id comes from the message header, so each close message affects only that
            // room.
            service.releaseRoom(roomId, false);
            Logger.info("CHAT_ROOM_CORE", "on close chat room, room id=" + roomId);
        }
    }
}
