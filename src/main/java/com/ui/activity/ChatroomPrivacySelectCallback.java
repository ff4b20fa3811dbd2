package com.ui.activity;

import android.view.View;

import com.custom.adapter.ClickCallback;
import com.custom.cenums.BaseEnum;
import com.custom.utils.ArgUtils;

/**
 * Stores the chosen value and name. isInternalTraining on that value decides whether membersLayout is
 * shown or hidden; empty args are ignored.
 */
class ChatroomPrivacySelectCallback implements ClickCallback {
    final ChatroomCreateActivity activity;

    ChatroomPrivacySelectCallback(ChatroomCreateActivity chatroomCreateActivity) {
        this.activity = chatroomCreateActivity;
    }

    @Override
    public void callback(Object... args) {
        if (!ArgUtils.isNullOrEmpty(args)) {
            BaseEnum myEnum = (BaseEnum) args[0];
            activity.authStatusView.setTag(myEnum.getValue());
            activity.authStatusView.setText(myEnum.getName());
            if (this.activity.isInternalTraining(myEnum.getValue())) {
                activity.membersLayout.setVisibility(View.VISIBLE);
                return;
            }
            activity.membersLayout.setVisibility(View.GONE);
        }
    }
}
