package com.ui.activity;

import android.app.Activity;

/**
 * Closes the verify screen after the delay.
 */
class FriendVerifyFinishRunnable implements Runnable {
    final FriendVerifyResponseListener parent;

    FriendVerifyFinishRunnable(FriendVerifyResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // RESULT_OK is set before finish so the caller receives it.
        parent.activity.setResult(Activity.RESULT_OK);
        parent.activity.finish();
    }
}
