package com.ui.activity;

import com.custom.adapter.ClickCallback;

/**
 * Close button callback. It ignores its arguments and finishes the screen.
 */
class FriendVerifyCloseCallback implements ClickCallback {
    final FriendVerifyActivity activity;

    FriendVerifyCloseCallback(FriendVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... objects) {
        activity.finish();
    }
}
