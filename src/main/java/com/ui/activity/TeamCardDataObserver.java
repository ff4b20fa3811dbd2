/*
 * Keeps TeamCardActivity in step with team cache changes, matching teams by activity.teamId.
 * Removal of that team stores it and closes the card. An update batch containing it stores the new
 * copy and redraws the UI. Changes to other teams are ignored.
 */
package com.ui.activity;

import com.netease.nim.uikit.cache.TeamDataCache.TeamDataChangedObserver;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

class TeamCardDataObserver implements TeamDataChangedObserver
{
    final TeamCardActivity activity;

    TeamCardDataObserver(TeamCardActivity a)
    {
        activity = a;
    }

    @Override
    public void onRemoveTeam(Team team) {
        // Only the removal of this card's own team closes it.
        if (team.getId().equals(activity.teamId)) {
            activity.team = team;
            activity.finish();
        }
    }

    @Override
    public void onUpdateTeams(List<Team> teams) {
        for (Team t : teams) {
            if (t.getId().equals(activity.teamId)) {
                activity.team = t;
                activity.refreshUI();
                // Stops at the first match, so a batch listing the same id twice refreshes the
                // card only once.
                return;
            }
        }
    }
}
