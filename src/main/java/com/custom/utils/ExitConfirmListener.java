/*
 * Dialog cancel handler that exits the whole app only when the prompt was forced; otherwise it
 * does nothing.
 */
package com.custom.utils;

import com.custom.dialog.CancelCallback;

class ExitConfirmListener implements CancelCallback {
    final UpdatePromptTask task;

    ExitConfirmListener(UpdatePromptTask task) {
        this.task = task;
    }

    @Override
    public void onCancel() {
        if (this.task.exitOnConfirm) {
            ExitApplication.getInstance().exit();
        }
    }
}
