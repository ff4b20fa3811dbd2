/*
 * Closes the password recovery screen when its click callback fires and ignores the arguments
 * passed.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class PwdFindFinishCallback implements ClickCallback {
    final PwdFindActivity activity;

    PwdFindFinishCallback(PwdFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... os) {
        activity.finish();
    }
}
