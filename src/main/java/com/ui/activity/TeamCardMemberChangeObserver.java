/*
 * Watches team member data changes for the team card. Each update or removal redraws the whole
 * member grid through the activity's adapter.
 */
package com.ui.activity;

import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

class TeamCardMemberChangeObserver implements TeamDataCache.TeamMemberDataChangedObserver {

    final TeamCardActivity activity;

    TeamCardMemberChangeObserver(TeamCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateTeamMember(List<TeamMember> members) {
        // The member list passed in is not read; the adapter redraws from its own data.
        activity.memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRemoveTeamMember(TeamMember member) {
        activity.memberAdapter.notifyDataSetChanged();
    }
}
