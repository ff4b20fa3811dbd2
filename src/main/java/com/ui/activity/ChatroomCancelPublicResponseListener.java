package com.ui.activity;

import android.app.Activity;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

/**
 * Handles the reply for cancelling a public class.
 */
class ChatroomCancelPublicResponseListener implements ResponseListener {
    final ChatroomCreateActivity activity;

    ChatroomCancelPublicResponseListener(ChatroomCreateActivity activity) {
        this.activity = activity;
    }

    /**
     * On error the screen stays open and the server message is shown.
     */
    @Override
    public void onErrorResponse(ApiResponse response) {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, response.getMessage());
    }

    @Override
    public void onSuccessResponse(Object o) {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, "取消公开课成功");
        // On success RESULT_OK is set before finish, so the caller sees it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
