/*
 * Click callback that ends the given ChatroomCreateActivity by calling finish on it; any arguments
 * are ignored.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class ChatroomFinishCallback implements ClickCallback {
    final ChatroomCreateActivity activity;

    ChatroomFinishCallback(ChatroomCreateActivity chatroomCreateActivity) {
        this.activity = chatroomCreateActivity;
    }

    @Override
    public void callback(Object... args) {
        this.activity.finish();
    }
}
