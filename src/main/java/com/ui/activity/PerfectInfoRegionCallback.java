/*
 * When clicked, opens the code picker on the profile-completion screen, filled with the code
 * values the activity supplies.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class PerfectInfoRegionCallback implements ClickCallback {
    final PerfectInfoActivity activity;

    PerfectInfoRegionCallback(PerfectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... o) {
        activity.showCodePicker(activity.getCodeValues());
    }
}
