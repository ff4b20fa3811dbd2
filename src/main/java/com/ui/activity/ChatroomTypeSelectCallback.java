/*
 * Click callback for ChatroomCreateActivity that applies a chosen BaseEnum to readPriceUnitView:
 * its name becomes the text and its value the tag. Null or empty arguments leave the view
 * unchanged.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.cenums.BaseEnum;
import com.custom.utils.ArgUtils;

class ChatroomTypeSelectCallback implements ClickCallback {
    final ChatroomCreateActivity activity;

    ChatroomTypeSelectCallback(ChatroomCreateActivity chatroomCreateActivity) {
        this.activity = chatroomCreateActivity;
    }

    @Override
    public void callback(Object... args) {
        if (!ArgUtils.isNullOrEmpty(args)) {
            BaseEnum myEnum = (BaseEnum) args[0];
            activity.readPriceUnitView.setText(myEnum.getName());
            activity.readPriceUnitView.setTag(myEnum.getValue());
        }
    }
}
