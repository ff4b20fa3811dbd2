/*
 * Timeout check for the link login. AuthManager holds one instance; if the status is still
 * LOGINING when it runs, it dispatches a 408 built from the header of AuthManager.loginRequest.
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.network.protocol.login.LoginProtocol;
import com.netease.nimlib.protocol.inbound.ChatRoomRequest;
import com.netease.nimlib.sdk.StatusCode;

/**
 * 登录超时Task.
 */
final class LoginTimeoutTask implements Runnable {

    final AuthManager authManager;

    LoginTimeoutTask(AuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public final void run() {
        if (authManager.status.get() == StatusCode.LOGINING) {
            // 超时仍在登录中, 则发送408超时
            LoginProtocol protocol = authManager.loginRequest;
            ChatRoomRequest ioBuffer = ChatRoomRequest.create(protocol.getHeader(), (short) 408);
            ClientCore.getInstance().dispatchEvent(ioBuffer);
        }
    }
}
