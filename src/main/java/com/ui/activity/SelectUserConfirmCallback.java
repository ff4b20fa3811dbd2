/*
 * Confirms a multi-selection of recent contacts. It splits the checked contacts by session type
 * into team and user id arrays and returns them as the activity result. It shows a reminder toast
 * instead when nothing usable is selected.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.custom.adapter.ClickCallback;
import com.custom.utils.ToastUtils;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.MyRecentContact;

import java.util.ArrayList;
import java.util.List;

class SelectUserConfirmCallback implements ClickCallback {

    final SelectUserActivity activity;

    SelectUserConfirmCallback(SelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... args) {
        // An empty contact list cannot hold a selection, so the user is asked to pick at least
        // one.
        if (activity.contacts.isEmpty()) {
            ToastUtils.showToast(activity.mContext, activity.getString(R.string.select_one_person_at_least));
        } else {
            List<String> teamIds = new ArrayList<>();
            List<String> userIds = new ArrayList<>();
            // Only checked contacts count. Team sessions go to teamIds and P2P sessions to
            // userIds; any other session type is dropped.
            for (MyRecentContact contact : activity.contacts) {
                if (contact.isCheck) {
                    if (contact.recentContact.getSessionType() == SessionTypeEnum.Team) {
                        teamIds.add(contact.recentContact.getContactId());
                    } else if (contact.recentContact.getSessionType() == SessionTypeEnum.P2P) {
                        userIds.add(contact.recentContact.getContactId());
                    }
                }
            }

            // Each extra is added only when its list is non-empty. Two checked teams and one
            // checked user give TEAM_IDS of length 2 and USER_IDS of length 1.
            Intent intent = new Intent();
            boolean sendToEmpty = true;
            if (!teamIds.isEmpty()) {
                intent.putExtra("TEAM_IDS", teamIds.toArray(new String[teamIds.size()]));
                sendToEmpty = false;
            }
            if (!userIds.isEmpty()) {
                intent.putExtra("USER_IDS", userIds.toArray(new String[userIds.size()]));
                sendToEmpty = false;
            }
            // Checked contacts whose type is neither Team nor P2P leave both lists empty, which
            // ends here with the same toast and no result.
            if (sendToEmpty) {
                ToastUtils.showToast(activity.mContext, activity.getString(R.string.select_one_person_at_least));
                return;
            }

            // RESULT_OK with the id arrays goes back to the caller, and the screen closes.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
