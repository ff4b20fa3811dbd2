/*
 * Page-level hooks for a MyWebView: records the URL of each page that starts loading, reports load
 * errors to the eventListener and keeps link navigation inside the same view.
 */
package com.custom.widget;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewPageClient extends WebViewClient {
    final MyWebView webView;

    WebViewPageClient(MyWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The URL is stored before the default handling runs, so pageUrl already names the new
        // page during it.
        webView.pageUrl = url;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        if (webView.eventListener != null) {
            // Only the error description is passed on; the error code and failing URL are not.
            webView.eventListener.onReceivedError(description);
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps navigation in this WebView instead of
        // leaving the choice to the system.
        view.loadUrl(url);
        return true;
    }
}
