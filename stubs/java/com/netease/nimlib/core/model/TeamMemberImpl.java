// Stand-in for the IM SDK's stored team member.
package com.netease.nimlib.core.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

public final class TeamMemberImpl implements TeamMember {
    private final String tid;
    private final String account;
    private final long joinTime;
    public TeamMemberType type;
    public String teamNick;

    public TeamMemberImpl(String tid, String account, TeamMemberType type, long joinTime) {
        this.tid = tid;
        this.account = account;
        this.type = type;
        this.joinTime = joinTime;
    }

    public String getTid() {
        return tid;
    }

    public String getAccount() {
        return account;
    }

    public TeamMemberType getType() {
        return type;
    }

    public String getTeamNick() {
        return teamNick;
    }

    public long getJoinTime() {
        return joinTime;
    }
}
