/*
 * Closes the novice task screen when the click callback fires and ignores the callback's
 * arguments.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class NoviceTaskFinishCallback implements ClickCallback {
    final NoviceTaskActivity activity;

    NoviceTaskFinishCallback(NoviceTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... os) {
        activity.finish();
    }
}
