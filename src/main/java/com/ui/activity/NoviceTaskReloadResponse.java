/*
 * Handles a reply for the novice task screen. On error the server's message is shown as a toast;
 * on success the returned object is ignored and the tasks are loaded again.
 */
package com.ui.activity;

import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class NoviceTaskReloadResponse implements ResponseListener {
    final NoviceTaskActivity activity;

    NoviceTaskReloadResponse(NoviceTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ApiResponse response) {
        ToastUtils.showToast(activity.mContext, response.getMessage());
    }

    @Override
    public void onSuccessResponse(Object o) {
        activity.loadTasks();
    }
}
