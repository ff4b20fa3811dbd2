package com.ui.activity;

import com.custom.adapter.ClickCallback;

/**
 * Close button callback. It ignores its arguments and finishes the screen.
 */
class FriendAddCloseCallback implements ClickCallback {
    final FriendAddActivity activity;

    FriendAddCloseCallback(FriendAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... objects) {
        activity.finish();
    }
}
