package com.ui.activity;

import com.custom.adapter.ClickCallback;

/**
 * Opens user selection for the current chatRoom. Click arguments are ignored.
 */
class ChatroomDetailSelectUserCallback implements ClickCallback {
    final ChatroomDetailActivity activity;

    ChatroomDetailSelectUserCallback(ChatroomDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... objects) {
        SelectUserActivity.startForChatRoom(activity.mContext, activity.chatRoom);
    }
}
