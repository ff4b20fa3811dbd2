/*
 * Completes an enter-room attempt from the server's response. Only a room whose tracked status is
 * LOGINING is handled: the response code is mapped to a new status, the room's reconnecting flag
 * is cleared and its enter is marked finished. The result is then reported through RemoteAgent,
 * with room info and member on success. Responses for rooms in any other state are logged and
 * dropped.
 */
package com.netease.nimlib.chatroom.protocol.handler;

import com.netease.nimlib.agent.RemoteAgent;
import com.netease.nimlib.chatroom.ChatRoomService2;
import com.netease.nimlib.chatroom.ChatRoomService2.ChatRoomServiceHolder;
import com.netease.nimlib.chatroom.RoomConnector;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.protocol.dispatch.EventHandler;
import com.netease.nimlib.protocol.response.Message;
import com.netease.nimlib.protocol.response.room.EnterRoomResponse;
import com.netease.nimlib.roomdata.ChatFilter;
import com.netease.nimlib.roomdata.ChatRoomConverter;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

/**
 * ****************************************************
 * <p/>
 * 进入聊天室处理器
 * <p/>
 * ****************************************************
 */
public final class EnterRoomResponseHandler extends EventHandler {

    @Override
    public final void handle(Message event) {
        ChatRoomMember member = null;
        ChatRoomService2 service = ChatRoomServiceHolder.INSTANCE;
        EnterRoomResponse response = (EnterRoomResponse) event;
        String roomId = response.header.roomId;
        Logger.info("CHAT_ROOM_CORE",
                "on enter chat room response, room id=" + roomId + ", code=" + (int) response.getCode());
        RoomConnector connector = service.roomConnector;
        StatusCode status = ChatFilter.Holder.INSTANCE.getStatus(roomId);
        // A late or repeated response that arrives after the status has left LOGINING is ignored
        // here.
        if (status != null && status == StatusCode.LOGINING) {
            connector.onEnterResponse(roomId);
            StatusCode newStatus;
            // Any code other than 200, 403 or 414, for example 500, falls to UNLOGIN.
            switch (response.getCode()) {
                case 200:
                    newStatus = StatusCode.LOGINED;
                    break;
                case 403:
                    newStatus = StatusCode.FORBIDDEN;
                    break;
                case 414:
                    newStatus = StatusCode.PWD_ERROR;
                    break;
                default:
                    newStatus = StatusCode.UNLOGIN;
                    break;
            }
            // Status is updated before the result is reported, so a reader of ChatFilter during
            // the callback sees the new state.
            ChatFilter.Holder.INSTANCE.setStatus(roomId, newStatus);
            ChatFilter.Holder.INSTANCE.reconnecting.put(roomId, false);
            ChatFilter.Holder.INSTANCE.onEnterFinished(roomId);
            ChatRoomInfo info;
            // Info and member are converted only on success; on failure both are passed as null.
            if (response.isSuccess()) {
                info = ChatRoomConverter.toRoomInfo(response.roomInfo);
                member = ChatRoomConverter.toMember(response.memberInfo);
            } else {
                info = null;
            }
            RemoteAgent.notifyEnterResult(roomId, response.getCode(), newStatus, info, member);
            Logger.info("CHAT_ROOM_CORE", "chat room id=" + roomId + " status changed to " + newStatus);
        }
    }
}
