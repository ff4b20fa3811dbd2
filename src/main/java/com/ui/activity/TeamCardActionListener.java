/*
 * Shows the outcome of a server action started from TeamCardActivity. Both callbacks close the
 * progress dialog through dismissSafely first, so it closes whichever way the request ends. The
 * toast is the server's message on error, or the action_success string on success.
 */
package com.ui.activity;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class TeamCardActionListener implements ResponseListener
{
    final TeamCardActivity activity;

    TeamCardActionListener(TeamCardActivity a)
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
        ToastUtils.showToast(activity.mContext, activity.getString(R.string.action_success));
    }
}
