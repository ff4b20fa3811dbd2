/*
 * Passes the result of a member lookup to the packet-send screen, which shows the member only when
 * the lookup reports success.
 */
package com.ui.activity;

import com.netease.nim.uikit.cache.SimpleCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

class ChatRoomMemberCallback implements SimpleCallback<ChatRoomMember> {
    final PacketSendActivity activity;

    ChatRoomMemberCallback(PacketSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, ChatRoomMember member) {
        onMemberFetched(success, member);
    }

    public void onMemberFetched(boolean success, ChatRoomMember member) {
        // On failure nothing is shown and the member argument is ignored.
        if (success) {
            activity.showChatRoomMember(member);
        }
    }
}
