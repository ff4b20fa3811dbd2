/*
 * Error-page retry for the other-rooms fragment that restarts loading at page 0 as a refresh and
 * ignores the callback arguments.
 */
package com.ui.fragment;

import com.custom.adapter.ClickCallback;

class ChatroomOtherReloadCallback implements ClickCallback {
  final ChatroomOtherFragment owner;

  ChatroomOtherReloadCallback(ChatroomOtherFragment owner) {
    this.owner = owner;
  }

  @Override public void callback(Object... objects) {
    owner.loadRooms(true, 0);
  }
}
