package com.ui.activity;

import android.app.Activity;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.R;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

/**
 * Handles the server reply for saving a chatroom from ChatroomCreateActivity.
 */
class ChatroomCreateResponseListener implements ResponseListener {
    final ChatroomCreateActivity activity;

    ChatroomCreateResponseListener(ChatroomCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ApiResponse response) {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, response.getMessage());
    }

    /**
     * A null chatRoom means a new room was created; otherwise an existing one was edited.
     */
    @Override
    public void onSuccessResponse(Object o) {
        ProgressHelper.dismissSafely(activity.mHandler);
        if (activity.chatRoom == null) {
            ToastUtils.showToast(activity.mContext, activity.getString(R.string.hint_chatroom_created));
        } else
            ToastUtils.showToast(activity.mContext, activity.getString(R.string.hint_chatroom_saved));
        // RESULT_OK tells the caller to refresh. Errors leave the screen open for a retry.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
