package com.ui.activity;

import com.ui.dialog.IMMenuEnum;
import com.ui.dialog.IMMenuSelectListener;

/**
 * Handles the menu choice from the chatroom list popup.
 */
class ChatroomListMenuListener implements IMMenuSelectListener {
    final ChatroomListShowMenuCallback parent;

    ChatroomListMenuListener(ChatroomListShowMenuCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSelected(IMMenuEnum menu) {
        switch (menu) {
            case CREATE_SHARE:
                // The result arrives with request code 100. Other menu entries do nothing.
                ChatroomCreateActivity.startForResult(parent.activity, 100);
                break;
        }
    }
}
