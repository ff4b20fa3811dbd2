// Stand-in for the IM SDK's team service.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public interface TeamService {
    InvocationFuture<Team> applyJoinTeam(String tid, String postscript);

    InvocationFuture<Team> queryTeam(String tid);

    InvocationFuture<Team> searchTeam(String tid);

    InvocationFuture<Void> quitTeam(String tid);

    InvocationFuture<Void> updateMemberNick(String tid, String account, String nick);

    InvocationFuture<List<TeamMember>> queryMemberList(String tid);
}
