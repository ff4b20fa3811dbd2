package com.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row clicks do nothing. Actions go through ContactsItemActionCallback.
 */
class ContactsItemClickListener implements AdapterView.OnItemClickListener {
    final ContactsActivity activity;

    ContactsItemClickListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
    }
}
