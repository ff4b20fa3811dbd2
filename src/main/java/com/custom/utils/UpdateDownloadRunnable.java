package com.custom.utils;

class UpdateDownloadRunnable implements Runnable {

    final UpdateParams params;

    UpdateDownloadRunnable(UpdateParams params) {
        this.params = params;
    }

    @Override
    public void run() {
        // Installs the downloaded package, then exits the app once installApk returns.
        this.params.downloader.installApk("update.apk");
        ExitApplication.getInstance().exit();
    }
}
