package com.custom.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.custom.utils.JavaScriptObject;

/**
 * WebView with JavaScript on, the page's bridge object installed, and its progress, title, error
 * and download events sent to eventListener.
 */
public class MyWebView extends WebView {

    public WebViewEventListener eventListener;
    /** The page now shown, set as each page starts; the bridge reads it off the UI thread. */
    public volatile String pageUrl;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initWebView(Context context, String url, WebViewEventListener listener) {
        eventListener = listener;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebChromeClient(new WebViewChromeClient(this));
        setWebViewClient(new WebViewPageClient(this));
        setDownloadListener(new WebViewDownloadListener(this));
        setOnTouchListener(new WebViewTouchListener(this));
        addJavascriptInterface(new JavaScriptObject(context, this), "android");
        loadUrl(url);
    }
}
