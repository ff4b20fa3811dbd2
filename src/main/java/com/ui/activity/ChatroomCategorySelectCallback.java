/*
 * Click callback for ChatroomCreateActivity that applies a chosen BaseEnum to joinPriceUnitView:
 * the enum's name becomes the text and its value the tag. Null or empty arguments change nothing.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.cenums.BaseEnum;
import com.custom.utils.ArgUtils;

class ChatroomCategorySelectCallback implements ClickCallback {
    final ChatroomCreateActivity activity;

    ChatroomCategorySelectCallback(ChatroomCreateActivity chatroomCreateActivity) {
        this.activity = chatroomCreateActivity;
    }

    @Override
    public void callback(Object... args) {
        if (!ArgUtils.isNullOrEmpty(args)) {
            BaseEnum myEnum = (BaseEnum) args[0];
            activity.joinPriceUnitView.setText(myEnum.getName());
            activity.joinPriceUnitView.setTag(myEnum.getValue());
        }
    }
}
