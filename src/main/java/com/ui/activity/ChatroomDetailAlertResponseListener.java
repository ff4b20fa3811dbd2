package com.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

/**
 * Handles the reply for turning on a chatroom alert.
 */
class ChatroomDetailAlertResponseListener implements ResponseListener {
    final ChatroomDetailActivity activity;

    ChatroomDetailAlertResponseListener(ChatroomDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ApiResponse response) {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, response.getMessage());
    }

    /**
     * On success the local copy and the button label are updated. The screen stays open.
     */
    @Override
    public void onSuccessResponse(Object o) {
        ProgressHelper.dismissSafely(activity.mHandler);

        activity.chatRoom.isAlert = true;
        activity.actionButton.setText("已设置提醒");

        // The position is returned so the caller can update just that list row.
        Intent data = new Intent();
        data.putExtra("POSITION_EXTRA", activity.position);
        activity.setResult(Activity.RESULT_OK, data);
    }
}
