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
 * Returns the checked accounts as USER_IDS and finishes.
 */
class FriendListConfirmCallback implements ClickCallback {
    final FriendListActivity activity;

    FriendListConfirmCallback(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... objects) {
        // An empty contact list shows the server error toast.
        if (activity.contacts.isEmpty()) {
            ToastUtils.showToast(activity.mContext, activity.getString(R.string.common_error_server));
        } else {
            List<String> list = new ArrayList<>();
            for (ContactCircle circle : activity.contacts) {
                if (circle.isCheck) {
                    list.add(circle.userInfo.getAccount());
                }
            }
            Intent data = new Intent();
            // At least one contact must be checked. Otherwise the same error toast is shown and
            // the screen stays open.
            if (!list.isEmpty()) {
                data.putExtra("USER_IDS", list.toArray(new String[list.size()]));
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            } else {
                ToastUtils.showToast(activity.mContext, activity.getString(R.string.common_error_server));
            }
        }
    }
}
