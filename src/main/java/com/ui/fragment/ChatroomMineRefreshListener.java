/*
 * Pull-to-refresh hook that disables the swipe layout while a fresh load of page 0 runs; that load
 * replaces the room list.
 */
package com.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class ChatroomMineRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final ChatroomMineFragment owner;

  ChatroomMineRefreshListener(ChatroomMineFragment owner) {
    this.owner = owner;
  }

  @Override public void onRefresh() {
    owner.refreshLayout.setEnabled(false);
    owner.loadRooms(true, 0);
  }
}
