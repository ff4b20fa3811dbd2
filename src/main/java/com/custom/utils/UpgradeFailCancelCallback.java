/*
 * Secondary callback of the upgrade failure dialog; it exits the application and ignores its
 * parameters.
 */
package com.custom.utils;

import com.custom.adapter.ClickCallback;

class UpgradeFailCancelCallback implements ClickCallback {

    final UpgradeFailDialogRunnable runnable;

    UpgradeFailCancelCallback(UpgradeFailDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void callback(Object... param) {
        ExitApplication.getInstance().exit();
    }
}
