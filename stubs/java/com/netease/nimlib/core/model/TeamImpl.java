// Stand-in for the IM SDK's stored team; member count and membership are read from the store.
package com.netease.nimlib.core.model;

import com.netease.nimlib.SdkCore;
import com.netease.nimlib.core.service.ImCloud;
import com.netease.nimlib.sdk.team.model.Team;

public final class TeamImpl implements Team {
    private final String id;
    private final String creator;
    private final long createTime;
    public String name;
    public String icon;
    public String introduce;
    public String extServer;

    public TeamImpl(String id, String creator, long createTime) {
        this.id = id;
        this.creator = creator;
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getCreator() {
        return creator;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getExtServer() {
        return extServer;
    }

    public int getMemberCount() {
        return ImCloud.get().getTeamMemberCount(id);
    }

    public boolean isMyTeam() {
        return ImCloud.get().getTeamMember(id, SdkCore.getAccount()) != null;
    }
}
