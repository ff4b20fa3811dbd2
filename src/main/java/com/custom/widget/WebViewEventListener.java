/*
 * Callbacks a MyWebView's helper clients call for load progress, completion, errors, download
 * starts and received page titles.
 */
package com.custom.widget;

/**
 * Events handler
 *
 */
public interface WebViewEventListener {
    public void onProgressComplete();
    public void onProgressUpdate(int percentsDone);
    public void onReceivedError(String message);
    public void onDownloadStart(String url, String userAgent, String
            contentDisposition, String mimetype, long contentLength);
    public void onTitleReceived(String title);
}
