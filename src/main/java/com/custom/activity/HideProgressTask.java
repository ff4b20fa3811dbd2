/*
 * Hides the web activity's progress bar; WebViewListener posts it 500 ms after loading completes.
 */
package com.custom.activity;

import android.view.View;

class HideProgressTask implements Runnable {

    HideProgressTask(WebViewListener listener) {
        this.listener = listener;
    }

    final WebViewListener listener;

    @Override
    public void run() {
        listener.activity.progressBar.setVisibility(View.GONE);
    }


}
