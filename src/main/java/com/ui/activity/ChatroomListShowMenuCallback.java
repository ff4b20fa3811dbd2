package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.fennevo.qzl.R;
import com.ui.dialog.IMMenuEnum;
import com.ui.dialog.IMMenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a new popup menu on each click, with only the create entry.
 */
class ChatroomListShowMenuCallback implements ClickCallback {
    final ChatroomListActivity activity;

    ChatroomListShowMenuCallback(ChatroomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... objects) {
        List<IMMenuEnum> menus = new ArrayList<>();
        menus.add(IMMenuEnum.CREATE_SHARE);

        IMMenuPopupWindow popupWindow = new IMMenuPopupWindow<>(activity, menus);
        popupWindow.setListener(new ChatroomListMenuListener(this));
        // The popup is anchored to the popupMenu view.
        popupWindow.toggle(activity.findViewById(R.id.popupMenu));
    }
}
