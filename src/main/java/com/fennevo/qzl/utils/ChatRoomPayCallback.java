/*
 * Left-button handler of the paid-room confirmation dialog. It reopens the loading dialog, which
 * ChatRoomJoinCallback closed before showing the confirmation, then continues the join with that
 * callback's context, handler and room.
 */
package com.fennevo.qzl.utils;

import com.custom.adapter.ClickCallback;
import com.custom.dialog.ProgressHelper;

class ChatRoomPayCallback implements ClickCallback{

    final ChatRoomJoinCallback parent;
    ChatRoomPayCallback(ChatRoomJoinCallback parent){
        this.parent = parent;
    }

    @Override
    public void callback(Object... args) {
        ProgressHelper.showLoading(parent.context, false);
        RequestHelper.fetchChatroomDetail(parent.context, parent.handler, parent.room.roomId);
    }
}
