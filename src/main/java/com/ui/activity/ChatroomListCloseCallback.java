package com.ui.activity;

import com.custom.adapter.ClickCallback;

/**
 * Close button callback. It ignores its arguments and finishes the screen.
 */
class ChatroomListCloseCallback implements ClickCallback {
    final ChatroomListActivity activity;

    ChatroomListCloseCallback(ChatroomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... objects) {
        activity.finish();
    }
}
