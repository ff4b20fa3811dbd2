/*
 * Applies one connection-state change on the response executor. A change tagged with a room id
 * goes to the chat room service. An untagged change drives the auth session: state 0 sets a broken
 * or not-logged-in status, and state 2 builds and sends a login request when saved login info is
 * valid, then arms a 30-second login timeout. Any throwable is caught and logged, so nothing
 * propagates out of run.
 */
package com.netease.nimlib.chatroom;

import android.os.Build;
import android.text.TextUtils;

import com.netease.nimlib.SdkCore;
import com.netease.nimlib.chatroom.ChatRoomService2.ChatRoomServiceHolder;
import com.netease.nimlib.chatroom.pack.proto.ProtoMessage;
import com.netease.nimlib.chatroom.protocol.request.LoginRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.util.NetworkUtils;

final class ConnectChangeTask implements Runnable {

    final ClientConnectionListener listener;
    final String roomId;
    final int code;

    ConnectChangeTask(ClientConnectionListener listener, String roomId, int code) {
        this.listener = listener;
        this.roomId = roomId;
        this.code = code;
    }

    @Override
    public final void run() {
        try {

            if (roomId != null) {
                ChatRoomServiceHolder.INSTANCE.onRoomConnectChange(roomId, code);
            } else {
                AuthManager session = listener.client.session;
                int state = code;
                Logger.debug("core", "on connect change " + state);
                switch (state) {
                    case 0:
                        Logger.info("core", "on connection broken");
                        // The status depends on the device network: UNLOGIN while the network is
                        // still available, NET_BROKEN when it is not.
                        session.setStatus(NetworkUtils.isNetworkAvailable(session.context)
                                ? StatusCode.UNLOGIN : StatusCode.NET_BROKEN);
                        // Before the session has ever logged in, the reconnect manager is stopped;
                        // after a login it is left alone.
                        if (!session.hasLoggedIn) {
                            session.connector.stop();
                        }
                        break;
                    case 2:
                        if (AuthManager.isLoginInfoValid()) {
                            session.setStatus(StatusCode.LOGINING);
                            // A fresh LoginRequest is stored on the session before sending,
                            // replacing any earlier one.
                            session.loginRequest = new LoginRequest();
                            LoginRequest request = session.loginRequest;
                            // Keys are numeric tags of the login property map; client type goes in
                            // only when it is set, and network name only when it is non-empty.
                            ProtoMessage properties = new ProtoMessage();
                            if (SdkCore.getClientType() != null) {
                                properties.put(1, SdkCore.getClientType().intValue());
                            }
                            properties.put(3, 1);
                            properties.put(19, SdkCore.getLoginInfo().getAccount());
                            properties.put(18, SdkCore.getAppKey());
                            properties.put(1000, SdkCore.getLoginInfo().getToken());
                            properties.put(6, 21);
                            properties.put(25, SdkCore.getSdkVersion());
                            properties.put(9, 1);
                            properties.put(26, SdkCore.getProtocolVersion());
                            // Product, model and API level are joined with "$$"; for example
                            // product "p", model "m" and API 30 give "p$$m$$30".
                            properties.put(4, Build.PRODUCT + "$$" + Build.MODEL + "$$" + Build.VERSION.SDK_INT);
                            properties.put(13, DeviceId.get());
                            String networkName = NetworkUtils.getNetworkName(session.context);
                            if (!TextUtils.isEmpty(networkName)) {
                                properties.put(5, networkName);
                            }
                            properties.put(14, NetworkUtils.getNetworkType(session.context));
                            // Tag 8 is added only while the session has never logged in, so a
                            // first login sends a different property set from a later one.
                            if (!session.hasLoggedIn) {
                                properties.put(8, 1);
                            }
                            AuthManager.loginProperties = properties;
                            request.properties = properties;
                            ClientCore.getInstance().send(session.loginRequest);
                            // login timeout after 30 seconds
                            session.getHandler().removeCallbacks(session.loginTimeoutTask);
                            // Removing any pending timeout just before this keeps a single timeout
                            // armed, so each new login attempt restarts the 30-second window.
                            session.getHandler().postDelayed(session.loginTimeoutTask, 30000L);
                        }
                        break;
                    default:
                        break;
                }
            }

        } catch (Throwable e) {
            Logger.info("core", "handle connection change error, e=" + (e != null ? e.getMessage() : "null"));
        }
    }
}
