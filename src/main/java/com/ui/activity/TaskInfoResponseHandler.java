/*
 * Fills the novice task screen from a task info reply, or shows a typed error on the loading view.
 */
package com.ui.activity;

import com.fennevo.qzl.bean.TaskinfoResult;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class TaskInfoResponseHandler implements ResponseListener {
    final NoviceTaskActivity activity;

    TaskInfoResponseHandler(NoviceTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ApiResponse response) {
        // The error type flag is true only when the status code equals 10001.
        activity.pageLoading.setErrorByType(activity.mHandler, response.getMessage(), response.getStatusCode() == 10001);
    }

    @Override
    public void onSuccessResponse(Object o) {
        activity.pageLoading.setError(activity.mHandler, null);
        TaskinfoResult result = (TaskinfoResult) o;
        // A null result, or null or empty content, leaves the adapter untouched after the error
        // view is cleared.
        if (result != null && result.content != null && !result.content.isEmpty()) {
            activity.setTaskAdapter(result.content);
        }
    }
}
