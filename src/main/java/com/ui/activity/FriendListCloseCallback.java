package com.ui.activity;

import com.custom.adapter.ClickCallback;

/**
 * Close button callback. It ignores its arguments and finishes the screen.
 */
class FriendListCloseCallback implements ClickCallback {
    final FriendListActivity activity;

    FriendListCloseCallback(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... objects) {
        activity.finish();
    }
}
