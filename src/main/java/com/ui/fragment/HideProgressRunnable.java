/*
 * Delayed task that hides the industry fragment's progress bar, reaching the fragment through the
 * progress listener's owner.
 */
package com.ui.fragment;

import android.view.View;

class HideProgressRunnable implements Runnable {
  final IndustryProgressListener owner;

  HideProgressRunnable(IndustryProgressListener owner) {
    this.owner = owner;
  }

  @Override public void run() {
    owner.owner.progressBar.setVisibility(View.GONE);
  }
}
