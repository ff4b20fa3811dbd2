/*
 * Reloads the novice task list when its click callback fires and ignores whatever arguments are
 * passed.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class NoviceTaskRefreshCallback implements ClickCallback {
    final NoviceTaskActivity activity;

    NoviceTaskRefreshCallback(NoviceTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... os) {
        activity.loadTasks();
    }
}
