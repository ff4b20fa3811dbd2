package com.netease.nim.demo.main.reminder;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the unread counters shown on the tab badges and tells every registered callback when one
 * changes. Updates come from main-thread observers, so callbacks run on the main thread.
 */
public class ReminderManager {
    public interface UnreadNumChangedCallback {
        void onUnreadNumChanged(ReminderItem item);
    }

    private static final ReminderManager instance = new ReminderManager();

    private final ReminderItem sessionItem = new ReminderItem(0);
    private final ReminderItem contactItem = new ReminderItem(1);
    private final List<UnreadNumChangedCallback> callbacks = new ArrayList<>();

    public static ReminderManager getInstance() {
        return instance;
    }

    public void updateSessionUnreadNum(int unread) {
        update(sessionItem, unread);
    }

    public void updateContactUnreadNum(int unread) {
        update(contactItem, unread);
    }

    private void update(ReminderItem item, int unread) {
        item.setUnread(unread);
        for (UnreadNumChangedCallback callback : new ArrayList<>(callbacks)) {
            callback.onUnreadNumChanged(item);
        }
    }

    public void registerUnreadNumChangedCallback(UnreadNumChangedCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterUnreadNumChangedCallback(UnreadNumChangedCallback callback) {
        callbacks.remove(callback);
    }
}
