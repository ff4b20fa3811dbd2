package com.ui.activity;

import com.fuzzycontacts.widget.SideBarLetterListener;

/**
 * Jumps the friend list to the first entry under the tapped letter.
 */
class FriendListSideBarListener implements SideBarLetterListener {
    final FriendListActivity activity;

    FriendListSideBarListener(FriendListActivity activity) {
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
