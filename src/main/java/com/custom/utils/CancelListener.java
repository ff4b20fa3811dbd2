/*
 * Dialog OK handler that starts the update, passing on whether the prompt was the forced kind.
 */
package com.custom.utils;

import com.custom.dialog.OkCallback;

class CancelListener implements OkCallback {
    final UpdatePromptTask task;

    CancelListener(UpdatePromptTask task) {
        this.task = task;
    }

    @Override
    public void onOk() {
        this.task.owner.startUpdate(this.task.exitOnConfirm);
    }
}
