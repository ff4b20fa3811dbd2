/*
 * Closes the profile name screen when its click callback fires and ignores the arguments passed.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class ProfileNameFinishCallback implements ClickCallback {
    final ProfileNameActivity activity;

    ProfileNameFinishCallback(ProfileNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... os) {
        activity.finish();
    }
}
