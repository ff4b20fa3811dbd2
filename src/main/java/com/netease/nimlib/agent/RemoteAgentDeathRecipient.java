/*
 * Reacts to the death of the UI process's binder by marking the UI as disconnected, clearing the
 * binder held on the remote agent, and telling the chat room service that the UI died, logging
 * each step.
 */
package com.netease.nimlib.agent;

import android.os.IBinder;

import com.netease.nimlib.ClientStatus;
import com.netease.nimlib.chatroom.ChatRoomService2;
import com.netease.nimlib.chatroom.ChatRoomService2.ChatRoomServiceHolder;
import com.netease.nimlib.log.Logger;

final class RemoteAgentDeathRecipient implements IBinder.DeathRecipient {

    final RemoteAgent remoteAgent;

    RemoteAgentDeathRecipient(RemoteAgent remoteAgent) {
        this.remoteAgent = remoteAgent;
    }

    @Override
    public final void binderDied() {
        Logger.info("RemoteAgent", "UI binder dead!");
        ClientStatus.setUiConnected(false);
        this.remoteAgent.uiBinder = null;
        ChatRoomService2 chatRoomService2 = ChatRoomServiceHolder.INSTANCE;
        Logger.info("CHAT_ROOM_CORE", "chat room on UI death");
        chatRoomService2.onUiDeath();
    }
}
