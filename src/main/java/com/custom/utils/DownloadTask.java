/*
 * Runs on the thread started by UpdateDownloader.startUpdate: downloads the APK to update.apk,
 * dismisses the progress display through the handler, then posts a success or failure runnable
 * back to that handler.
 */
package com.custom.utils;

import com.custom.dialog.ProgressHelper;

class DownloadTask implements Runnable {
    final UpdateDownloader owner;

    DownloadTask(UpdateDownloader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        boolean downloadSuccess = this.owner.downloadFile(this.owner.apkUrl, "update.apk");
        ProgressHelper.dismissSafely(this.owner.handler);
        if (downloadSuccess) {
            this.owner.handler.post(new UpdateDownloadRunnable(this));
            return;
        }
        ProgressHelper.dismissSafely(this.owner.handler);
        
        this.owner.handler.post(new UpgradeFailDialogRunnable(this));
    }
}
