/*
 * Forwards every room-exit message, whether or not it reports success, to the chat room service's
 * exitRoom for the room id in its header.
 */
package com.netease.nimlib.chatroom.protocol.handler;

import com.netease.nimlib.chatroom.ChatRoomService2.ChatRoomServiceHolder;
import com.netease.nimlib.protocol.dispatch.EventHandler;
import com.netease.nimlib.protocol.response.Message;

/**
 * ****************************************************
 * <p/>
 * 退出房间处理器
 * <p/>
 * ****************************************************
 */
public final class ExitRoomHandler extends EventHandler {

    @Override
    public final void handle(Message event) {
        ChatRoomServiceHolder.INSTANCE.exitRoom(event.header.roomId, false);
    }
}
