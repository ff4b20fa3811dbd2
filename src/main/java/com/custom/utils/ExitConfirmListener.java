package com.custom.utils;

import com.custom.dialog.CancelCallback;

class ExitConfirmListener implements CancelCallback {
    final UpdatePromptTask task;

    ExitConfirmListener(UpdatePromptTask res) {
        this.task = res;
    }

    @Override
    public void onCancel() {
        if (this.task.exitOnConfirm) {
            ExitApplication.getInstance().exit();
        }
    }
}
