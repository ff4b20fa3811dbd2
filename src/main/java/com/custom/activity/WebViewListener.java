/*
 * Gets MyWebView events for UWebActivity and shows them on the activity's progress bar and title
 * bar, or opens a download dialog with the URL and size.
 */
package com.custom.activity;

import android.view.View;

import com.custom.utils.DownloadUtils;
import com.custom.widget.WebViewEventListener;

class WebViewListener implements WebViewEventListener {

    final UWebActivity activity;

    WebViewListener(UWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressUpdate(int progress) {
        // An earlier HideProgressTask may have hidden the bar, so each new load shows it again.
        if (activity.progressBar.getVisibility() == View.GONE) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
        activity.progressBar.setProgress(progress);
    }

    @Override
    public void onProgressComplete() {
        activity.progressBar.setProgress(100);
        // Posted through the tracked handler so cancelAll can remove it; the half-second delay
        // keeps the full bar on screen briefly.
        activity.mHandler.postDelayedTracked(new HideProgressTask(this), 500L);
    }

    @Override
    public void onReceivedError(String title) {
        // Forces the bar visible even when the activity was opened with it hidden, so the error
        // title can be seen.
        activity.titleBar.setVisibility(View.VISIBLE);
        activity.titleBar.setTitle(title);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        DownloadUtils.showDownloadDialog(activity.mContext, url, contentLength);
    }

    @Override
    public void onTitleReceived(String title) {
        activity.titleBar.setTitle(title);
    }
}
