/*
 * Forwards a MyWebView's progress and title events to its eventListener, when one is set, after
 * the default handling.
 */
package com.custom.widget;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {
    final MyWebView webView;

    WebViewChromeClient(MyWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (webView.eventListener != null) {
            // Progress 100 goes only to onProgressComplete, so onProgressUpdate sees only values
            // below 100.
            if (newProgress == 100) {
                webView.eventListener.onProgressComplete();
            } else {
                webView.eventListener.onProgressUpdate(newProgress);
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (webView.eventListener != null) {
            webView.eventListener.onTitleReceived(title);
        }
    }
}
