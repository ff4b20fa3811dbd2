// Stand-in for the IM SDK's team service, on the IM cloud's store.
package com.netease.nimlib.core.service;

import com.netease.nimlib.SdkCore;
import com.netease.nimlib.invocation.Transaction;
import com.netease.nimlib.invocation.TransactionContext;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.Collections;
import java.util.List;

public class TeamServiceImpl extends TransactionContext implements TeamService {
    @Override
    public InvocationFuture<Team> applyJoinTeam(String tid, String postscript) {
        ImCloud cloud = ImCloud.get();
        Transaction transaction = TransactionContext.get();
        Team team = cloud.getTeam(tid);
        if (team == null) {
            transaction.setResultCode(ResponseCode.RES_TEAM_ENOTEXIST);
        } else if (cloud.getTeamMember(tid, SdkCore.getAccount()) != null) {
            transaction.setResultCode(ResponseCode.RES_TEAM_ALREADY_IN);
        } else {
            cloud.addTeamMembers(tid, Collections.singletonList(SdkCore.getAccount()));
            transaction.setSuccessResult(team);
        }
        transaction.complete();
        return null;
    }

    @Override
    public InvocationFuture<Team> queryTeam(String tid) {
        return searchTeam(tid);
    }

    @Override
    public InvocationFuture<Team> searchTeam(String tid) {
        complete(ImCloud.get().getTeam(tid));
        return null;
    }

    @Override
    public InvocationFuture<Void> quitTeam(String tid) {
        ImCloud cloud = ImCloud.get();
        if (cloud.getTeam(tid) == null) {
            TransactionContext.get().setResultCode(ResponseCode.RES_TEAM_ENOTEXIST).complete();
        } else if (SdkCore.getAccount().equals(cloud.getTeam(tid).getCreator())) {
            // the owner cannot quit: it dismisses the team instead
            TransactionContext.get().setResultCode(ResponseCode.RES_TEAM_EACCESS).complete();
        } else {
            cloud.removeTeamMember(tid, SdkCore.getAccount());
            TransactionContext.get().setSuccessResult(null).complete();
        }
        return null;
    }

    @Override
    public InvocationFuture<Void> updateMemberNick(String tid, String account, String nick) {
        if (ImCloud.get().setTeamNick(tid, account, nick)) {
            TransactionContext.get().setSuccessResult(null).complete();
        } else {
            TransactionContext.get().setResultCode(ResponseCode.RES_TEAM_ENOTEXIST).complete();
        }
        return null;
    }

    @Override
    public InvocationFuture<List<TeamMember>> queryMemberList(String tid) {
        ImCloud cloud = ImCloud.get();
        complete(cloud.getTeam(tid) == null ? null : cloud.getTeamMembers(tid));
        return null;
    }

    /** Success with the value, or 803 (no such team) when it is null. */
    private static void complete(Object value) {
        Transaction transaction = TransactionContext.get();
        if (value == null) {
            transaction.setResultCode(ResponseCode.RES_TEAM_ENOTEXIST).complete();
        } else {
            transaction.setSuccessResult(value).complete();
        }
    }
}
