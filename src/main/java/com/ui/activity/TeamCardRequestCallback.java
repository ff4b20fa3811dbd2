/*
 * Reports the outcome of a team request sent from TeamCardActivity through the SDK's
 * RequestCallback. Every outcome closes the progress dialog. Success toasts team_apply_add_title
 * through showSuccess, and a failure code toasts team_apply_add_failed_title. An exception closes
 * the dialog without showing any message.
 */
package com.ui.activity;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.netease.nimlib.sdk.RequestCallback;

class TeamCardRequestCallback implements RequestCallback<Void>
{
    final TeamCardActivity activity;

    TeamCardRequestCallback(TeamCardActivity a)
    {
        activity = a;
    }

    public void showSuccess(Void result)
    {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, activity.getString(R.string.team_apply_add_title));
    }

    @Override
    public void onException(Throwable arg0)
    {
        ProgressHelper.dismissSafely(activity.mHandler);
    }

    @Override
    public void onFailed(int arg0)
    {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, activity.getString(R.string.team_apply_add_failed_title));
    }

    @Override
    public void onSuccess(Void result)
    {
        showSuccess(result);
    }
}
