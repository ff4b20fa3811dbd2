/*
 * Receives messages on the looper it is given and routes each one by its code to the SDK core. A
 * chat room enter request is filtered, then sent through the session's request sender. A status
 * change updates the client status and drives login handling. A push list goes to the session
 * manager, and chat room enter results and status changes go to the chat room dispatcher. Any
 * failure while handling a message is logged, not rethrown.
 */
package com.netease.nimlib.agent;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.netease.nimlib.ClientStatus;
import com.netease.nimlib.SdkCore;
import com.netease.nimlib.agent.model.ChatRoomEnterMessage;
import com.netease.nimlib.agent.model.StatusChangeMessage;
import com.netease.nimlib.chatroom.ChatRoomEntry;
import com.netease.nimlib.roomdata.ChatFilter;
import com.netease.nimlib.chatroomui.ChatRoomDispatcher;
import com.netease.nimlib.chatroomui.ChatRoomDispatcherHolder;
import com.netease.nimlib.invocation.InvocationManager;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.session.SessionManager;
import com.netease.nimlib.protocol.inbound.ChatRoomRequest;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.ArrayList;

final class LocalAgentHandler extends Handler {

    final LocalAgent agent;

    LocalAgentHandler(LocalAgent localAgent, Looper looper) {
        super(looper);
        this.agent = localAgent;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            switch (message.what) {
                case 14: {
                    // Payloads come through MessageUnpacker; a null enter message sends nothing.
                    ChatRoomEnterMessage chatRoomEnterMessage = (ChatRoomEnterMessage) MessageUnpacker.unpackRequest(message);
                    if (chatRoomEnterMessage != null) {
                        SessionManager sessionManager = SessionManager.getInstance();
                        String str = chatRoomEnterMessage.roomId;
                        // A null room id skips the filter, and so does an empty one through the
                        // isEmpty check, so both go on to be sent.
                        if (str != null) {
                            ChatRoomDispatcher chatRoomDispatcher = ChatRoomDispatcherHolder.INSTANCE;
                            // a non-empty id has to pass the filter, otherwise the request is dropped
                            if (!TextUtils.isEmpty(str) && !ChatFilter.Holder.INSTANCE.accept(str)) {
                                break;
                            }
                        }
                        ChatRoomRequest chatRoomRequest = new ChatRoomRequest();
                        chatRoomRequest.packet = chatRoomEnterMessage.buildPacket();
                        if (chatRoomEnterMessage.entryData != null) {
                            // The entry is attached only when entry data came with the message.
                            chatRoomRequest.entry = new ChatRoomEntry(chatRoomEnterMessage.entryData);
                        }
                        // The room id is set on the packet after it is built, so the sent packet
                        // carries the message's id even when it is null.
                        chatRoomRequest.packet.roomId = chatRoomEnterMessage.roomId;
                        sessionManager.requestSender.send(chatRoomRequest);
                    }
                    break;
                }
                case 15: {
                    SessionManager sessionManager = SessionManager.getInstance();
                    StatusChangeMessage statusChangeMessage = (StatusChangeMessage) MessageUnpacker.unpack(message);
                    // The UI flag and the login account are updated before the status check, so
                    // they change even when the new status is ignored and no observer is notified.
                    ClientStatus.setUiConnected(statusChangeMessage.uiConnected);
                    SdkCore.setLoginAccount(statusChangeMessage.account);
                    StatusCode status = statusChangeMessage.status;
                    StatusCode oldStatus = ClientStatus.getStatus();
                    Logger.info("uicore", "set status from " + oldStatus + " to " + status);
                    // a connecting or logining state does not replace an existing LOGINED state
                    if (status != StatusCode.CONNECTING && status != StatusCode.LOGINING || oldStatus != StatusCode.LOGINED) {
                        ClientStatus.setStatus(status);
                        // Because status must differ from oldStatus, the first clause reduces to
                        // oldStatus not being LOGINED. For example, LOGINING to LOGINED calls
                        // onLoginSucceeded, while LOGINED to LOGINED does not.
                        if ((status == oldStatus || oldStatus != StatusCode.LOGINED) && status != oldStatus && status == StatusCode.LOGINED) {
                            sessionManager.loginHandler.onLoginSucceeded();
                        }
                        if (status == StatusCode.LOGINED) {
                            sessionManager.onLogined();
                            sessionManager.setLoginState(true);
                        } else if (status.wontAutoLogin()) {
                            sessionManager.stopAutoLogin();
                        } else if (sessionManager.loginInfo != null && !oldStatus.shouldReLogin() && status.shouldReLogin()) {
                            sessionManager.relogin((short) 415);
                        }
                        // Observers of observeOnlineStatus receive every status that passed the
                        // check above.
                        InvocationManager.notifyObserver(AuthServiceObserver.class.getSimpleName()
                                + "/observeOnlineStatus", status);
                    }
                    break;
                }
                case 16: {
                    ArrayList list = (ArrayList) MessageUnpacker.unpack(message);
                    SessionManager.getInstance();
                    SessionManager.handlePushList(list);
                    break;
                }
                case 20:
                    ChatRoomDispatcherHolder.INSTANCE.onEnterResult((EnterChatRoomResultData) MessageUnpacker.unpack(message));
                    break;
                case 21:
                    ChatRoomDispatcherHolder.INSTANCE.onStatusChange((ChatRoomStatusChangeData) MessageUnpacker.unpack(message));
                    break;
                // Codes not handled here go to Handler's default handling.
                default:
                    super.handleMessage(message);
                    break;
            }
        } catch (Throwable th) {
            Logger.error("LocalAgent", "handle push message error.", th);
        }
    }
}
