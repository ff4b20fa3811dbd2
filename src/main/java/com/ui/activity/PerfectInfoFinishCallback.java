/*
 * Closes the profile-completion screen when its click callback fires and ignores the arguments
 * passed.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class PerfectInfoFinishCallback implements ClickCallback {
    final PerfectInfoActivity activity;

    PerfectInfoFinishCallback(PerfectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... os) {
        activity.finish();
    }
}
