/*
 * Shows the update dialog on the handler's thread, carrying the message and forced flag that the
 * OK and cancel listeners read back.
 */
package com.custom.utils;

import com.custom.dialog.UpgradeDialog;

class UpdatePromptTask implements Runnable {
    final UpdateDownloader owner;
    final String message;
    final boolean exitOnConfirm;

    UpdatePromptTask(UpdateDownloader owner, String message, boolean exitOnConfirm) {
        this.owner = owner;
        this.message = message;
        this.exitOnConfirm = exitOnConfirm;
    }

    @Override
    public void run() {
        UpgradeDialog upgrade = new UpgradeDialog(this.owner.context);
        upgrade.setContentText(this.message);
        // A forced update labels cancel as exit, and its cancel handler ends the app; otherwise it
        // reads as not now and cancel does nothing further.
        upgrade.setCancelText(this.exitOnConfirm ? "退出" : "暂不");
        upgrade.setCancelable(false);
        upgrade.show();
        upgrade.setOkCallback(new CancelListener(this));
        upgrade.setCancelCallback(new ExitConfirmListener(this));
    }
}
