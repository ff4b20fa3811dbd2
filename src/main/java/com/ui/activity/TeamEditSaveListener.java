/*
 * Closes the progress dialog after a team-data save from TeamEditActivity and toasts the outcome.
 * Error shows the server message and success shows a fixed message. The screen stays open in both
 * cases.
 */
package com.ui.activity;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class TeamEditSaveListener implements ResponseListener
{
    final TeamEditActivity activity;

    TeamEditSaveListener(TeamEditActivity a)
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
        ToastUtils.showToast(activity.mContext, "修改群资料成功!");
    }
}
