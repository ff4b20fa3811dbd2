/*
 * Click callback that starts the APK download for the stored URL when the download dialog invokes
 * it; its parameters are ignored.
 */
package com.custom.utils;

import android.content.Context;

import com.custom.adapter.ClickCallback;

final class DownloadCallback implements ClickCallback {
    final Context context;
    final String url;

    DownloadCallback(Context c, String url) {
        this.context = c;
        this.url = url;
    }

    @Override
    public void callback(Object... param) {
        DownloadUtils.downloadApk(context, url);
    }
}
