/*
 * Opens FriendCardActivity with the profile returned by RequestHelper.openFriendCard, closing the
 * loading dialog on both success and error.
 */
package com.fennevo.qzl.utils;

import android.content.Context;
import android.os.Handler;

import com.custom.cbean.Profile;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;
import com.ui.activity.FriendCardActivity;

final class FriendCardCallback implements ResponseListener {
    final Handler handler;
    final Context context;
    FriendCardCallback(Handler handler,Context context){
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onErrorResponse(ApiResponse error) {
        ToastUtils.showToast(context, error.getMessage());
        ProgressHelper.dismissSafely(handler);
    }

    @Override
    public void onSuccessResponse(Object object) {
        ProgressHelper.dismissSafely(handler);
        // The response is cast straight to Profile, so the request must deliver one; a null is
        // passed on as is.
        FriendCardActivity.start(context, (Profile)object);
    }
}
