/*
 * Handles the server reply to creating a team from TeamCreateImgActivity. An error closes the
 * progress dialog and toasts the server message, leaving the screen open for another try. Success
 * toasts a confirmation, sets RESULT_OK for the activity that started this screen, then finishes.
 */
package com.ui.activity;

import android.app.Activity;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class TeamCreateResultListener implements ResponseListener
{
    final TeamCreateImgActivity activity;

    TeamCreateResultListener(TeamCreateImgActivity a)
    {
        activity = a;
    }

    @Override
    public void onErrorResponse(ApiResponse response)
    {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, response.getMessage());
    }

    @Override
    public void onSuccessResponse(Object result)
    {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, "创建群成功!");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
