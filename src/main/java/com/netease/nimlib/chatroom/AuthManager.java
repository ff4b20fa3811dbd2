/*
 * Runs the link-level login for the connection and tracks its status. login() stores the login
 * info and, when it is valid, tryLogin() resets the channel and posts a ConnectTask on a lazily
 * obtained handler. setStatus() records each later state change, stops or notifies the
 * ReconnectManager, and publishes the status to ClientStatus and RemoteAgent. As the
 * ReconnectCallback, reconnect() retries only when idle, and onNetworkBroken() disconnects, marks
 * NET_BROKEN and resets every chat room channel's state to 0.
 */
package com.netease.nimlib.chatroom;

import android.content.Context;
import android.os.Handler;

import com.netease.nimlib.SDKState;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.network.config.link.LinkConfig;
import com.netease.nimlib.chatroom.link.Connection;
import com.netease.nimlib.network.monitor.ReconnectCallback;
import com.netease.nimlib.network.monitor.ReconnectManager;
import com.netease.nimlib.network.protocol.login.LoginProtocol;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.concurrent.atomic.AtomicReference;

/**
 * CoreLinkClient.
 */
public final class AuthManager implements ReconnectCallback {

    public LoginProtocol protocol;

    public ReconnectManager connector;

    public Connection connection;

    public boolean hasLoggedIn;

    public com.netease.nimlib.chatroom.protocol.request.LoginRequest loginRequest;

    public static com.netease.nimlib.chatroom.pack.proto.ProtoMessage loginProperties;

    public static LinkConfig linkConfig;

    /**
     * Starts at UNLOGIN and is read by LoginTimeoutTask as well as by this class.
     */
    AtomicReference<StatusCode> status = new AtomicReference<StatusCode>(StatusCode.UNLOGIN);

    Context context;

    private Handler handler;

    /**
     * Defaults to true and is overwritten on each call to login().
     */
    public boolean autoLogin = true;

    /**
     * One shared instance reads status and loginRequest from this manager when it runs.
     */
    public Runnable loginTimeoutTask = new LoginTimeoutTask(this);

    static boolean isLoginInfoValid() {
        // Both checks are needed because valid() can only be called on non-null info; tryLogin
        // does nothing unless this returns true.
        return SDKState.getLoginInfo() != null && SDKState.getLoginInfo().valid();
    }

    AuthManager() {
    }

    /**
     * Returns true as soon as the ConnectTask is posted, before any connection exists; with
     * invalid login info nothing is reset or posted and it returns false.
     */
    private boolean tryLogin() {
        boolean result = false;
        if (isLoginInfoValid()) {
            connection.channel.reset();
            getHandler().post(new ConnectTask(this));
            result = true;
        }
        return result;
    }

    @Override
    public final void reconnect() {
        // Skips the retry while a login is in progress or complete, so a second ConnectTask is
        // never queued over a live session.
        if (status.get() != StatusCode.LOGINING && status.get() != StatusCode.LOGINED) {
            tryLogin();
        }
    }

    public final void setStatus(StatusCode status) {
        // Drops a repeat of the current status, and refuses every change once the current status
        // is one for which wontAutoLogin() is true, so such a status sticks until login() sets
        // UNLOGIN directly.
        if (this.status.get() == status || this.status.get().wontAutoLogin()) {
            return;
        }
        // A status that won't auto-login stops the reconnect manager before it is stored, so no
        // further retries are scheduled.
        if (status.wontAutoLogin()) {
            connector.stop();
        }
        this.status.set(status);
        ReconnectManager connector = this.connector;
        // State 1 is the value ConnectTask sets with compareAndSet(0, 1) when monitoring starts;
        // before that, the connector gets no login or reconnect callbacks.
        if (connector.state.get() == 1) {
            if (status == StatusCode.LOGINED) {
                connector.onLogined();
            } else if (status.shouldReLogin()) {
                connector.scheduleReconnect(false);
            }
        }
        com.netease.nimlib.ClientStatus.setStatus(status);
        com.netease.nimlib.agent.RemoteAgent.onStatusChanged(status);
        Logger.d("AuthManager", "status change to: " + status);
    }

    public final void login(LoginInfo info, boolean autoLogin) {
        // When already logged in, the call returns silently and the new info is not stored.
        if (status.get() == StatusCode.LOGINED) {
            return;
        }
        if (info == null || !info.valid()) {
            throw new IllegalArgumentException("LoginInfo is invalid!");
        }
        // Writes the field directly instead of calling setStatus, so the reset also clears a
        // status that setStatus would refuse to leave.
        this.status.set(StatusCode.UNLOGIN);
        this.autoLogin = autoLogin;
        SDKState.setLoginInfo(info);
        tryLogin();
    }

    @Override
    public final void onNetworkBroken() {
        // Disconnects first so the NET_BROKEN status describes a channel that is already closed.
        connection.disconnect(false);
        setStatus(StatusCode.NET_BROKEN);

        // 网络断开, 重置各频道的状态
        for (String channelId : ClientCore.getInstance().connection.getChannelIds()) {
            ChatRoomService2.ChatRoomServiceHolder.INSTANCE.setState(channelId, 0);
        }
    }


    public final Handler getHandler() {
        // Fetched from ExecutorProvider on first use and then reused for every later post.
        if (handler == null) {
            handler = com.netease.nimlib.executor.ExecutorProvider.getInstance().getHandler("LinkClient");
        }
        return handler;
    }
}
