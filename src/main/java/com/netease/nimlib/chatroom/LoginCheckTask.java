/*
 * Delayed check for a single room login. When it runs, it looks up the account's status in
 * ChatFilter. If that status is still LOGINING, it dispatches a 408 built from the stored
 * request's header through ClientCore, as if a response had arrived.
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.roomdata.ChatFilter;
import com.netease.nimlib.protocol.inbound.ChatRoomRequest;
import com.netease.nimlib.protocol.request.room.RoomLoginRequest;
import com.netease.nimlib.sdk.StatusCode;

/**
 * 房间登录 检查Task.
 */
final class LoginCheckTask implements Runnable {
    final RoomAuthManager manager;
    private String account;
    private RoomLoginRequest request;

    public LoginCheckTask(RoomAuthManager manager, String account, RoomLoginRequest request) {
        this.manager = manager;
        this.account = account;
        this.request = request;
    }

    @Override
    public final void run() {
        // Any other status means the login already finished or failed, so nothing is sent.
        if (ChatFilter.Holder.INSTANCE.getStatus(account) == StatusCode.LOGINING) {
            // 超时仍在登录中, 则发送408超时
            // Using the stored login request's header ties the 408 to that room login.
            ChatRoomRequest ioBuffer = ChatRoomRequest.create(this.request.getHeader(), (short) 408);
            ClientCore.getInstance().dispatchEvent(ioBuffer);
        }
    }
}
