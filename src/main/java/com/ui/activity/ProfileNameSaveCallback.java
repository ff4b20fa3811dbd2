/*
 * Asks the profile name screen to save the entered name when the click callback fires and ignores
 * its arguments.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class ProfileNameSaveCallback implements ClickCallback {
    final ProfileNameActivity activity;

    ProfileNameSaveCallback(ProfileNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... os) {
        activity.saveName();
    }
}
