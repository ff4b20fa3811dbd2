package com.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.custom.adapter.ClickCallback;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.ContactCircle;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns the accounts of the checked contacts as the USER_IDS extra.
 */
class ChatroomMembersConfirmCallback implements ClickCallback {
    final ChatroomMembersActivity activity;

    ChatroomMembersConfirmCallback(ChatroomMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... objects) {
        // An empty contact list shows the server error toast and keeps the screen open.
        if (activity.contacts.isEmpty()) {
            ToastUtils.showToast(activity.mContext, activity.getString(R.string.common_error_server));
        } else {
            List<String> list = new ArrayList<>();
            for (ContactCircle circle : activity.contacts) {
                if (circle.isCheck) {
                    list.add(circle.userInfo.getAccount());
                }
            }
            // The array is also kept on the activity. If no contacts are checked it is empty but
            // still returned. Example: 3 contacts with 2 checked gives 2 accounts.
            activity.userIds = list.toArray(new String[list.size()]);

            Intent data = new Intent();
            data.putExtra("USER_IDS", activity.userIds);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
