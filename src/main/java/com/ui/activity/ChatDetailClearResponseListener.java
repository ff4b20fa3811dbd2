/*
 * Handles a server response for a clear action on the chat detail screen. Both outcomes first
 * dismiss the progress dialog through the activity's handler. An error then toasts its message and
 * keeps the screen open, while success toasts the success string and finishes the activity.
 */
package com.ui.activity;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.R;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class ChatDetailClearResponseListener implements ResponseListener {
    final ChatDetailActivity activity;
    ChatDetailClearResponseListener(ChatDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(ApiResponse apiResponse) {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, apiResponse.getMessage());
    }

    @Override
    public void onSuccessResponse(Object entity) {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, activity.getString(R.string.success));
        activity.finish();
    }
}
