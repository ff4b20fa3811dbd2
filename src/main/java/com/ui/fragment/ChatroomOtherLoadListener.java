/*
 * Load-more hook for the other-rooms fragment that increments page and asks loadRooms to append
 * that page rather than refresh.
 */
package com.ui.fragment;

import com.custom.widget.OnLoadListener;

class ChatroomOtherLoadListener implements OnLoadListener {
  final ChatroomOtherFragment owner;

  ChatroomOtherLoadListener(ChatroomOtherFragment owner) {
    this.owner = owner;
  }

  @Override public void onLoad() {
    owner.page++;
    owner.loadRooms(false, owner.page);
  }
}
