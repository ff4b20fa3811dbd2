package com.netease.nim.demo.main.reminder;

/**
 * One unread counter: id 0 unread chat messages, id 1 unread system messages.
 */
public class ReminderItem {
    private final int id;
    private int unread;

    ReminderItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getUnread() {
        return unread;
    }

    void setUnread(int unread) {
        this.unread = unread;
    }
}
