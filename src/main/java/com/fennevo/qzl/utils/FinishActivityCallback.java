/*
 * Completes the team dismissal started by RequestHelper.leaveTeam. Both outcomes first close the
 * loading dialog. Success then toasts a resource message and finishes the activity; an error
 * toasts the server message and leaves the activity open.
 */
package com.fennevo.qzl.utils;

import android.app.Activity;

import com.custom.adapter.CancellableHandler;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.R;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

final class FinishActivityCallback implements ResponseListener {

    /**
     * The same CancellableHandler that was given to the request, used here only for dismissal.
     */
    final CancellableHandler cancellable;
    final Activity activity;
    FinishActivityCallback(CancellableHandler cancellable,Activity activity){
        this.cancellable = cancellable;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ApiResponse error) {
        ProgressHelper.dismissSafely(cancellable);
        ToastUtils.showToast(activity, error.getMessage());
    }

    @Override
    public void onSuccessResponse(Object object) {
        ProgressHelper.dismissSafely(cancellable);
        ToastUtils.showToast(activity, activity.getString(R.string.label_remove_success));
        activity.finish();
    }
}
