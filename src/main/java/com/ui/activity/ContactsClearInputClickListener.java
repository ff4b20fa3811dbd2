package com.ui.activity;

import android.view.View;

/**
 * Clears the search box, which fires the text watcher.
 */
class ContactsClearInputClickListener implements View.OnClickListener {
    final ContactsActivity activity;

    ContactsClearInputClickListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchInput.setText("");

    }
}
