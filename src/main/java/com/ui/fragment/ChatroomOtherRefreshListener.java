/*
 * Pull-to-refresh hook that turns the swipe layout off and starts a replacing load from page 0 in
 * the other-rooms fragment.
 */
package com.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class ChatroomOtherRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final ChatroomOtherFragment owner;

  ChatroomOtherRefreshListener(ChatroomOtherFragment owner) {
    this.owner = owner;
  }

  @Override public void onRefresh() {
    owner.refreshLayout.setEnabled(false);
    owner.loadRooms(true, 0);
  }
}
