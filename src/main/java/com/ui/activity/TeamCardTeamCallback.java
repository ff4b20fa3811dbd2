/*
 * Receives the result of loading a team for the team card. Success stores the team and redraws.
 * Failure code 803 switches the screen to the invalid team state, and an exception shows a toast.
 */
package com.ui.activity;

import android.view.View;

import com.custom.utils.ToastUtils;
import com.custom.widget.TopTitleBar;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.model.Team;
import com.fennevo.qzl.R;

class TeamCardTeamCallback implements RequestCallback<Team> {

    final TeamCardActivity activity;

    TeamCardTeamCallback(TeamCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Team t) {
        refreshTeamInfo(t);
    }

    @Override
    public void onFailed(int code) {
        // Only code 803 is handled; any other failure code leaves the screen as it was.
        if (code == 803) {
            activity.findViewById(R.id.team_card_invalid).setVisibility(View.VISIBLE);
            TopTitleBar title = (TopTitleBar) activity.findViewById(R.id.title_bar);
            title.setTitle(activity.getString(R.string.team_card_invalid));
            //点击返回按钮退出界面
            title.setOnLeftClick(new TeamCardBackClickCallback(this));
        }
    }

    /**
     * The loaded team replaces the one from the intent, then the activity redraws.
     */
    public void refreshTeamInfo(Team team) {
        activity.team = team;
        activity.refreshUI();
    }

    @Override
    public void onException(Throwable exception) {
        // An exception leaves the current team and screen unchanged and only shows a toast.
        ToastUtils.showToast(activity.mContext, "群信息加载异常!");
    }
}
