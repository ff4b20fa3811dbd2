/*
 * Touch listener for a MyWebView that returns false, so every event still reaches the view's own
 * handling.
 */
package com.custom.widget;

import android.view.MotionEvent;
import android.view.View;

class WebViewTouchListener implements View.OnTouchListener {
    final MyWebView webView;

    WebViewTouchListener(MyWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
