/*
 * Shows the upgrade failure dialog on the owner's context and sets it not dismissible. Both its
 * primary and its secondary callback exit the application.
 */
package com.custom.utils;

import com.custom.dialog.ExitDialog;

class UpgradeFailDialogRunnable implements Runnable {

    final DownloadTask params;

    UpgradeFailDialogRunnable(DownloadTask params) {
        this.params = params;
    }

    @Override
    public void run() {
        ExitDialog onDialog = new ExitDialog(this.params.owner.context);
        onDialog.setDismissible(false);
        onDialog.setTexts("升级失败,请稍后再试", "退出本次升级");
        onDialog.setCallback(new UpgradeFailConfirmCallback(this));
        onDialog.setSecondaryCallback(new UpgradeFailCancelCallback(this));
        onDialog.show();
    }
}
