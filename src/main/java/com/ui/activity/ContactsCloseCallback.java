package com.ui.activity;

import com.custom.adapter.ClickCallback;

/**
 * Close button callback. It ignores its arguments and finishes the screen.
 */
class ContactsCloseCallback implements ClickCallback {
    final ContactsActivity activity;

    ContactsCloseCallback(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... objects) {
        activity.finish();
    }
}
