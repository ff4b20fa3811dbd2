package com.ui.activity;

import com.custom.adapter.ClickCallback;

/**
 * Sends the verify request for verifyUid.
 */
class FriendVerifySubmitCallback implements ClickCallback {
    final FriendVerifyActivity activity;

    FriendVerifySubmitCallback(FriendVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... objects) {
        // The message text is sent as typed and may be empty.
        activity.sendRequest(activity.verifyUid, activity.messageEdit.getText().toString());
    }
}
