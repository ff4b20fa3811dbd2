/*
 * Click callback that finishes the message settings activity it holds; the click arguments are not
 * used.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class SettingMessageCloseCallback implements ClickCallback {

    final SettingMessageActivity activity;

    SettingMessageCloseCallback(SettingMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... args) {
        activity.finish();
    }
}
