/*
 * Passes unread-count changes to the social fragment's badge, but only for the reminder item whose
 * id is 1. Changes for other ids are ignored.
 */
package com.ui.fragment;

import com.netease.nim.demo.main.reminder.ReminderItem;
import com.netease.nim.demo.main.reminder.ReminderManager;

class ReminderUnreadCallback implements ReminderManager.UnreadNumChangedCallback {
  final SocialFragment owner;

  ReminderUnreadCallback(SocialFragment owner) {
    this.owner = owner;
  }

  @Override public void onUnreadNumChanged(ReminderItem item) {
    if (item.getId() == 1) {
      owner.setUnreadCount(item.getUnread());
    }
  }
}
