/*
 * Orders Team objects for TeamListActivity. compare casts both arguments to Team and delegates to
 * compareTeams, so only Team objects may be sorted with it. A team counts as one's own when its
 * creator string equals AppGlobals.getSessionKey(). A tie in both ownership and createTime gives
 * 0.
 */
package com.ui.activity;

import com.custom.account.AppGlobals;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.Comparator;

class TeamCreatorFirstComparator implements Comparator
{
    final TeamListActivity activity;

    TeamCreatorFirstComparator(TeamListActivity a)
    {
        activity = a;
    }

    // 自己创建的群排在前面，其余按创建时间倒序
    public int compareTeams(Team team1, Team team2) {
        boolean own1 = AppGlobals.getSessionKey().equals(team1.getCreator());
        boolean own2 = AppGlobals.getSessionKey().equals(team2.getCreator());
        if (own1 != own2) {
            return own1 ? -1 : 1;
        }

        // Within each group, teams go newest first: createTime 200 before 100, since diff is 100 and -1 is
        // returned.
        long diff = team1.getCreateTime() - team2.getCreateTime();

        // Returns a fixed -1, 0 or 1 rather than the long difference itself, because a large
        // difference would not fit the int result.
        if (diff == 0) {
            return 0;
        } else if (diff > 0) {
            return -1;
        } else {
            return 1;
        }
    }

    @Override
    public int compare(Object a, Object b)
    {
        return compareTeams((Team)a, (Team)b);
    }
}
