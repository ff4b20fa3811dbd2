/*
 * Load-more hook for the rank fragment; onLoad has an empty body, so nothing happens.
 */
package com.ui.fragment;

import com.custom.widget.OnLoadListener;

class RankLoadListener implements OnLoadListener {
  final RankFragment owner;

  RankLoadListener(RankFragment owner) {
    this.owner = owner;
  }

  @Override public void onLoad() {

  }
}
