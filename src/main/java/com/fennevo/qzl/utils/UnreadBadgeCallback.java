package com.fennevo.qzl.utils;

import com.netease.nim.demo.main.reminder.ReminderItem;
import com.netease.nim.demo.main.reminder.ReminderManager;

/**
 * Passes unread changes to the holder's badge only for the reminder item whose id is 1. All other
 * ids are ignored.
 */
class UnreadBadgeCallback implements ReminderManager.UnreadNumChangedCallback {
    final SpecialContactViewHolder holder;

    UnreadBadgeCallback(SpecialContactViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onUnreadNumChanged(ReminderItem item) {
        if (item.getId() == 1) {
            holder.updateBadge(item.getUnread());
        }
    }
}
