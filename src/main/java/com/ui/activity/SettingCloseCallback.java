/*
 * Click callback that closes the settings screen by finishing its activity, ignoring the click
 * arguments.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class SettingCloseCallback implements ClickCallback {

    final SettingActivity activity;

    SettingCloseCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... args) {
        activity.finish();
    }
}
