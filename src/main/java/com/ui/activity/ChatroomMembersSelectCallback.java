package com.ui.activity;

import com.custom.adapter.ClickCallback;

/**
 * Opens the member picker with request code 100.
 */
class ChatroomMembersSelectCallback implements ClickCallback {
    final ChatroomMembersActivity activity;

    ChatroomMembersSelectCallback(ChatroomMembersActivity activity) {
        this.activity = activity;
    }

    /**
     * Passing the current userIds lets the picker show them as already chosen.
     */
    @Override
    public void callback(Object... objects) {
        // Select new users
        SelectUserActivity.startForMembers(activity, 100, null, activity.userIds);
    }
}
