/*
 * Retry action for the error page that reloads the room list from page 0 as a refresh and ignores
 * the callback arguments.
 */
package com.ui.fragment;

import com.custom.adapter.ClickCallback;

class ChatroomMineReloadCallback implements ClickCallback {
  final ChatroomMineFragment owner;

  ChatroomMineReloadCallback(ChatroomMineFragment owner) {
    this.owner = owner;
  }

  @Override public void callback(Object... objects) {
    owner.loadRooms(true, 0);
  }
}
