/*
 * Drives the owner fragment's progress bar from web view events. Progress updates show the bar and
 * set its value; completion fills it to 100 and hides it 500 ms later through a tracked handler
 * post. Download, error and title events are ignored.
 */
package com.ui.fragment;

import android.view.View;

import com.custom.widget.WebViewEventListener;

class IndustryProgressListener implements WebViewEventListener {
  final IndustryFragment owner;

  IndustryProgressListener(IndustryFragment owner) {
    this.owner = owner;
  }

  @Override public void onDownloadStart(String s, String s1, String s2, String s3, long l) {

  }

  @Override public void onProgressUpdate(int newProgress) {
    // The bar may have been hidden by an earlier completion, so a new load makes it visible again.
    if (owner.progressBar.getVisibility() == View.GONE) {
      owner.progressBar.setVisibility(View.VISIBLE);
    }
    owner.progressBar.setProgress(newProgress);
  }

  @Override public void onProgressComplete() {
    owner.progressBar.setProgress(100);
    // The delay leaves the full bar on screen briefly before HideProgressRunnable sets it to GONE.
    owner.handler.postDelayedTracked(new HideProgressRunnable(this), 500L);
  }

  @Override public void onReceivedError(String errorCodeAndDescriptor) {

  }

  @Override public void onTitleReceived(String title) {

  }
}
