package com.ui.activity;

import com.custom.adapter.ClickCallback;

/**
 * Clears the page error state, then opens the picker with nothing preselected.
 */
class ChatroomMembersAddCallback implements ClickCallback {
    final ChatroomMembersActivity activity;

    ChatroomMembersAddCallback(ChatroomMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... objects) {
        activity.pageLoading.setError(activity.mHandler, null);
        SelectUserActivity.startForMembers(activity, 100, null, null);
    }
}
