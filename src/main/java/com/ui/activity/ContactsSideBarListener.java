package com.ui.activity;

import com.fuzzycontacts.widget.SideBarLetterListener;

/**
 * Jumps the list to the first contact under the tapped letter.
 */
class ContactsSideBarListener implements SideBarLetterListener {
    final ContactsActivity activity;

    ContactsSideBarListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterSelected(String s) {
        // 该字母首次出现的位置
        int position = activity.adapter.getPositionForSection((s.charAt(0)));
        if (position != -1) {
            activity.listView.setSelection(position);
        }
    }
}
