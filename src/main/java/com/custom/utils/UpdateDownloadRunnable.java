/*
 * Asks the task's owner to install update.apk and then exits the application, in that order.
 */
package com.custom.utils;

class UpdateDownloadRunnable implements Runnable {

    final DownloadTask params;

    UpdateDownloadRunnable(DownloadTask params) {
        this.params = params;
    }

    @Override
    public void run() {
        this.params.owner.installApk("update.apk");
        ExitApplication.getInstance().exit();
    }
}
