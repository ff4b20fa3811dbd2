/*
 * Passes each download request of a MyWebView unchanged to its eventListener's onDownloadStart;
 * with no listener set, the request is dropped here.
 */
package com.custom.widget;

import android.webkit.DownloadListener;

class WebViewDownloadListener implements DownloadListener {

    final MyWebView webView;

    WebViewDownloadListener(MyWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        if (webView.eventListener != null) {
            webView.eventListener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }
    }
}
