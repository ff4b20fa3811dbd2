/*
 * Pull-to-refresh hook that disables the swipe layout and reruns the rank fragment's lazy load to
 * fetch the data again.
 */
package com.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class RankRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final RankFragment owner;

  RankRefreshListener(RankFragment owner) {
    this.owner = owner;
  }

  @Override public void onRefresh() {
    owner.refreshLayout.setEnabled(false);
    owner.onLazyLoad();
  }
}
