/*
 * Load-more hook that advances the owner's page counter and then requests that page as an
 * appending, non-refresh load.
 */
package com.ui.fragment;

import com.custom.widget.OnLoadListener;

class ChatroomMineLoadListener implements OnLoadListener {
  final ChatroomMineFragment owner;

  ChatroomMineLoadListener(ChatroomMineFragment owner) {
    this.owner = owner;
  }

  @Override public void onLoad() {
    owner.page++;
    owner.loadRooms(false, owner.page);
  }
}
