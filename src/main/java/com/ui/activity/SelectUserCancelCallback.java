/*
 * Click callback for the cancel action of the user selection screen; it finishes the activity
 * without setting a result.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class SelectUserCancelCallback implements ClickCallback {

    final SelectUserActivity activity;

    SelectUserCancelCallback(SelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... args) {
        // 关闭
        activity.finish();
    }
}
