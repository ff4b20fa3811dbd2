package com.ui.activity;

/**
 * Shows the loaded sortModels. It runs on the UI thread.
 */
class ContactsUpdateRunnable implements Runnable {
    final ContactsLoadRunnable parent;

    ContactsUpdateRunnable(ContactsLoadRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.adapter.setList(parent.activity.sortModels);
    }
}
