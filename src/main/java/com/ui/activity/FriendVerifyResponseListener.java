package com.ui.activity;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

/**
 * Handles the reply to a friend verify request.
 */
class FriendVerifyResponseListener implements ResponseListener {
    final FriendVerifyActivity activity;

    FriendVerifyResponseListener(FriendVerifyActivity activity) {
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
        // A brief sent message replaces the loading dialog.
        ProgressHelper.showProgressThenHide(activity.mContext, activity.mHandler, "请求已发送成功", false);
        // Closing waits 2000 ms, about 2 s, so the message stays visible before the screen closes.
        activity.mHandler.postDelayedTracked(new FriendVerifyFinishRunnable(this), 2000L);
    }
}
