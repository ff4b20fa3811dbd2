/*
 * Confirms the multi-team choice on TeamListActivity. It collects the ids of rows whose isCheck is
 * set and starts a member-list fetch for each. The ids are returned as a String array under
 * TEAM_IDS with RESULT_OK before finishing. An empty list, or no checked row, shows the
 * share_create_member_error toast and keeps the screen open.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.custom.adapter.ClickCallback;
import com.custom.utils.ToastUtils;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.fennevo.qzl.bean.MyTeam;

import java.util.ArrayList;
import java.util.List;

class TeamListSelectConfirmCallback implements ClickCallback
{
    final TeamListActivity activity;

    TeamListSelectConfirmCallback(TeamListActivity a)
    {
        activity = a;
    }

    @Override
    public void callback(Object... args)
    {
        if(activity.myTeams.isEmpty()) {
            ToastUtils.showToast(activity.mContext, activity.getString(R.string.share_create_member_error));
        } else {
            List<String> teamIds = new ArrayList<>();

            for (MyTeam myteam : activity.myTeams) {
                if (myteam.isCheck) {
                    teamIds.add(myteam.team.getId());

                    // 提前加载群成员信息
                    TeamDataCache.getInstance().fetchTeamMemberList(myteam.team.getId(), null);
                }
            }

            Intent intent = new Intent();

            // Rows may exist with none checked, so this second check reuses the same error toast
            // as the empty-list case.
            if (!teamIds.isEmpty()) {
                // The presized array makes toArray return a String[]; two checked teams, for
                // example, give a two-element array.
                intent.putExtra("TEAM_IDS", teamIds.toArray(new String[teamIds.size()]));
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                ToastUtils.showToast(activity.mContext, activity.getString(R.string.share_create_member_error));
            }
        }
    }
}
