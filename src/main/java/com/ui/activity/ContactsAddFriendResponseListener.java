package com.ui.activity;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

/**
 * Handles the reply to a friend request.
 */
class ContactsAddFriendResponseListener implements ResponseListener {
    final ContactsActivity activity;

    ContactsAddFriendResponseListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ApiResponse response) {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, response.getMessage());
    }

    @Override
    public void onSuccessResponse(Object o) {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, "添加好友请求已发送!");
        activity.finish();
    }
}
