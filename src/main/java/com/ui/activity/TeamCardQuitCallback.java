/*
 * Receives the outcome of leaving a team. Every outcome dismisses the progress dialog. Success and
 * failure show a toast, and success also closes the team card.
 */
package com.ui.activity;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;

import java.util.ArrayList;
import java.util.List;

class TeamCardQuitCallback implements RequestCallback<Void> {

    final TeamCardActivity activity;

    TeamCardQuitCallback(TeamCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void param) {
        // Success is handled in onQuitSuccess; the Void parameter carries no data.
        onQuitSuccess(param);
    }

    @Override
    public void onFailed(int code) {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, activity.getString(com.netease.nim.uikit.R.string.team_quit_failed));
    }

    @Override
    public void onException(Throwable exception) {
        // An exception only dismisses the progress dialog, with no message to the user.
        ProgressHelper.dismissSafely(activity.mHandler);
    }

    public void onQuitSuccess(Void param) {
        // Dismissed first, then the success toast, then the activity finishes.
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, activity.getString(com.netease.nim.uikit.R.string.team_quit_success));
        List<String> ids = new ArrayList<>();
        ids.add(NimUIKit.getAccount());

        activity.finish();
    }
}
