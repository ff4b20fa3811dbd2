/*
 * Receives the NIM SDK result of RequestHelper.applyToJoinTeam. Every branch first closes the
 * loading dialog. Success and failure codes 808 and 809 then toast a message and finish the
 * activity; 803, other codes and exceptions only toast and keep it open.
 */
package com.fennevo.qzl.utils;

import android.app.Activity;

import com.custom.adapter.CancellableHandler;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.model.Team;
import com.fennevo.qzl.R;

final class TeamApplyCallback implements RequestCallback<Team> {

    final CancellableHandler cancellable;
    final Activity activity;
    TeamApplyCallback(CancellableHandler cancellable,Activity activity){
        this.cancellable = cancellable;
        this.activity = activity;
    }
    @Override
    public void onSuccess(Team param) {
        handleTeam(param);
    }

    public void handleTeam(Team team){
        ProgressHelper.dismissSafely(cancellable);
        // The team name fills the placeholder of label_team_apply_join, so team must be non-null
        // here.
        String message = activity.getString(R.string.label_team_apply_join,team.getName());
        ToastUtils.showToast(activity, message);
        activity.finish();
    }

    @Override
    public void onFailed(int code) {
        ProgressHelper.dismissSafely(cancellable);
        if(code == 808){
            ToastUtils.showToast(activity, activity.getString(R.string.label_team_already_join_remind));
            activity.finish();
        }else if(code == 809)
        {
            ToastUtils.showToast(activity, activity.getString(R.string.team_no_permission));
            activity.finish();
        }else if(code == 803){
            ToastUtils.showToast(activity,activity.getString(R.string.team_is_not_exist));
        } else {
            // Unlisted codes are appended to the toast; a failure with code 500 ends the text in
            // "code =500".
            ToastUtils.showToast(activity, "申请入群失败 code =" + code);
        }
    }

    @Override
    public void onException(Throwable exception) {
        ProgressHelper.dismissSafely(cancellable);
        ToastUtils.showToast(activity, "申请入群失败");
    }
}
