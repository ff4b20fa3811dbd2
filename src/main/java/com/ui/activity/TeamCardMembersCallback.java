/*
 * Receives the member list fetched for TeamCardActivity. onResult casts the untyped result and
 * forwards it to handleMembers. The members reach refreshMembers only when the fetch succeeded and
 * returned at least one member; otherwise a debug line is logged.
 */
package com.ui.activity;

import com.custom.utils.DebugLog;
import com.netease.nim.uikit.cache.SimpleCallback;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

class TeamCardMembersCallback implements SimpleCallback
{
    final TeamCardActivity activity;

    TeamCardMembersCallback(TeamCardActivity a)
    {
        activity = a;
    }

    public void handleMembers(boolean success, List<TeamMember> members) {
        if (success && members != null && !members.isEmpty()) {
            activity.refreshMembers(members);
        } else {
            DebugLog.logTest("requestMembers null");
        }
    }

    @Override
    public void onResult(boolean success, Object result)
    {
        // The cast assumes a List of TeamMember; a null result passes through and is caught by the
        // null check in handleMembers.
        List<TeamMember> members = (List<TeamMember>)result;
        handleMembers(success, members);
    }
}
