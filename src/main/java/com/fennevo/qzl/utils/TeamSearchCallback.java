/*
 * Opens the team card once the SDK search from RequestHelper.openTeamCard finds the team. It
 * passes autoOpen as the join flag and false as the last TeamCardActivity.start argument, where
 * the cached path passes true. All three outcomes close the loading dialog.
 */
package com.fennevo.qzl.utils;

import android.content.Context;
import android.os.Handler;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.model.Team;
import com.fennevo.qzl.R;
import com.ui.activity.TeamCardActivity;

final class TeamSearchCallback implements RequestCallback<Team> {
    final Handler handler;
    final Context context;
    final boolean autoOpen;
    TeamSearchCallback(Handler handler,Context context,boolean autoOpen){
        this.handler = handler;
        this.context = context;
        this.autoOpen = autoOpen;
    }
    @Override
    public void onSuccess(Team param) {
        handleTeam(param);
    }
    public void handleTeam(Team team){
        ProgressHelper.dismissSafely(handler);
        TeamCardActivity.start(context, team, autoOpen,false);
    }
    @Override
    public void onFailed(int code) {
        ProgressHelper.dismissSafely(handler);
        // Only code 803 toasts; any other failure code closes the dialog silently.
        if(code == 803){ToastUtils.showToast(context,context.getString(R.string.team_is_not_exist));}
    }
    @Override
    public void onException(Throwable exception) {
        ProgressHelper.dismissSafely(handler);
        ToastUtils.showToast(context,"群信息加载异常!");
    }
}
