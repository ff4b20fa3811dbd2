/*
 * Primary callback of the upgrade failure dialog; like the secondary one, it exits the application
 * whatever parameters it receives.
 */
package com.custom.utils;

import com.custom.adapter.ClickCallback;

class UpgradeFailConfirmCallback implements ClickCallback {

    final UpgradeFailDialogRunnable runnable;

    UpgradeFailConfirmCallback(UpgradeFailDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void callback(Object... param) {
        ExitApplication.getInstance().exit();
    }
}
