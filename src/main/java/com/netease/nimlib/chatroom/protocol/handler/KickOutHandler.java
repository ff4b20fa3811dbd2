/*
 * Handles a kick-out notice for a room: the reason carried by the message is logged, then the room
 * is released through the chat room service.
 */
package com.netease.nimlib.chatroom.protocol.handler;

import com.netease.nimlib.chatroom.ChatRoomService2;
import com.netease.nimlib.chatroom.ChatRoomService2.ChatRoomServiceHolder;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.protocol.dispatch.EventHandler;
import com.netease.nimlib.protocol.response.Message;
import com.netease.nimlib.protocol.response.room.KickOutMessage;

/**
 * ****************************************************
 * <p/>
 * 通知房间被踢出处理器
 * <p/>
 * ****************************************************
 */
public final class KickOutHandler extends EventHandler {

    @Override
    public final void handle(Message event) {
        String roomId = event.header.roomId;
        // The cast requires that only KickOutMessage events reach this handler; any other Message
        // type throws ClassCastException.
        KickOutMessage message = (KickOutMessage) event;
        ChatRoomService2 service = ChatRoomServiceHolder.INSTANCE;
        Logger.info("CHAT_ROOM_CORE", "on chat room kick out, room id=" + roomId + ", reason=" + message.reason);
        service.releaseRoom(roomId, false);
    }
}
