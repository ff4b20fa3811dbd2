// Stand-in for the IM SDK's UI-side session: login state and the sender of requests to the core.
package com.netease.nimlib.session;

import com.netease.nimlib.SdkCore;
import com.netease.nimlib.chatroom.ClientCore;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.protocol.inbound.ChatRoomRequest;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.ArrayList;

public final class SessionManager {
    public static final class RequestSender {
        public void send(ChatRoomRequest request) {
            ClientCore.getInstance().send(request.packet);
        }
    }

    public static final class LoginHandler {
        public void onLoginSucceeded() {
            Logger.info("session", "login succeeded: " + SdkCore.getAccount());
        }
    }

    private static final SessionManager INSTANCE = new SessionManager();
    public final RequestSender requestSender = new RequestSender();
    public final LoginHandler loginHandler = new LoginHandler();
    public LoginInfo loginInfo;
    private boolean loggedIn;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void onLogined() {
        loginInfo = SdkCore.getLoginInfo();
    }

    public void setLoginState(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void stopAutoLogin() {
        loginInfo = null;
    }

    public void relogin(short code) {
        Logger.info("session", "relogin, code=" + code + ", logged in before=" + loggedIn);
        ClientCore.getInstance().session.reconnect();
    }

    public static void handlePushList(ArrayList list) {
        for (Object push : list) {
            ClientCore.getInstance().dispatchEvent((ChatRoomRequest) push);
        }
    }
}
