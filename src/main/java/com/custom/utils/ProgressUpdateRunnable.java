/*
 * Updates the progress dialog text with the downloaded percentage of total.
 */
package com.custom.utils;

class ProgressUpdateRunnable implements Runnable {

    final UpdateDownloader downloader;
    final int total;

    ProgressUpdateRunnable(UpdateDownloader downloader, int total) {
        this.downloader = downloader;
        this.total = total;
    }

    @Override
    public void run() {
        // Integer division truncates; for example, 512 of 2048 bytes gives 51200 / 2048 = 25.
        int progress = this.downloader.downloadedBytes * 100 / this.total;
        this.downloader.progressDialog.setText("更新中..." + progress + "%");
    }
}
