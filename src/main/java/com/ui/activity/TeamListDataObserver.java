/*
 * Reloads TeamListActivity's whole list through loadTeams whenever the team cache reports a
 * removal or an update, without checking which teams changed.
 */
package com.ui.activity;

import com.netease.nim.uikit.cache.TeamDataCache.TeamDataChangedObserver;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

class TeamListDataObserver implements TeamDataChangedObserver
{
    final TeamListActivity activity;

    TeamListDataObserver(TeamListActivity a)
    {
        activity = a;
    }

    @Override
    public void onRemoveTeam(Team team) {
        activity.loadTeams();
    }

    @Override
    public void onUpdateTeams(List<Team> teams) {
        activity.loadTeams();
    }
}
