/*
 * Binds one task item to a click, so firing the callback asks the novice task activity to claim
 * exactly that task.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.fennevo.qzl.bean.Taskinfo;

class NoviceTaskInfoCallback implements ClickCallback {
    final NoviceTaskActivity activity;
    final Taskinfo taskInfo;

    NoviceTaskInfoCallback(NoviceTaskActivity activity, Taskinfo taskInfo) {
        this.activity = activity;
        this.taskInfo = taskInfo;
    }

    @Override
    public void callback(Object... os) {
        activity.claimTask(taskInfo);
    }
}
