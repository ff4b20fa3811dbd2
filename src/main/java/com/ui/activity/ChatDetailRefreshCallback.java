/*
 * Click callback that calls the chat detail activity's submitFriendRequest again and ignores any
 * params passed in.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class ChatDetailRefreshCallback implements ClickCallback {
    final ChatDetailActivity activity;
    ChatDetailRefreshCallback(ChatDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void callback(Object... params) {
        activity.submitFriendRequest();
    }
}
