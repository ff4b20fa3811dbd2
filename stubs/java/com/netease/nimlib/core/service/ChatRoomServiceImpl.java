// Stand-in for the IM SDK's chat room service, on the IM cloud's store.
package com.netease.nimlib.core.service;

import com.netease.nimlib.SdkCore;
import com.netease.nimlib.invocation.Transaction;
import com.netease.nimlib.invocation.TransactionContext;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.List;

public class ChatRoomServiceImpl extends TransactionContext implements ChatRoomService {
    @Override
    public AbortableFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
        String roomId = data.getRoomId();
        ChatRoomMember member = ImCloud.get().enterChatRoom(roomId, SdkCore.getAccount());
        complete(member == null ? null
                : new EnterChatRoomResultData(roomId, ResponseCode.RES_SUCCESS, StatusCode.LOGINED, ImCloud.get().getChatRoom(roomId), member));
        return null;
    }

    @Override
    public void exitChatRoom(String roomId) {
        ImCloud.get().exitChatRoom(roomId, SdkCore.getAccount());
    }

    @Override
    public InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
        complete(ImCloud.get().getChatRoom(roomId));
        return null;
    }

    @Override
    public InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
        ImCloud cloud = ImCloud.get();
        complete(cloud.getChatRoom(roomId) == null ? null : cloud.getChatRoomMembers(roomId, accounts));
        return null;
    }

    /** Success with the value, or 404 (no such room) when it is null. */
    private static void complete(Object value) {
        Transaction transaction = TransactionContext.get();
        if (value == null) {
            transaction.setResultCode(ResponseCode.RES_ENONEXIST).complete();
        } else {
            transaction.setSuccessResult(value).complete();
        }
    }
}
