/*
 * Click callback that closes the given AboutUsActivity by calling finish on it, whatever arguments
 * it is passed.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class AboutUsFinishCallback implements ClickCallback {
    final AboutUsActivity activity;

    AboutUsFinishCallback(AboutUsActivity aboutUsActivity) {
        this.activity = aboutUsActivity;
    }

    @Override
    public void callback(Object... args) {
        this.activity.finish();
    }
}
