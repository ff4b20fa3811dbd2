// Stand-in for the IM SDK's team.
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    String getName();

    String getIcon();

    String getCreator();

    long getCreateTime();

    String getIntroduce();

    String getExtServer();

    int getMemberCount();

    boolean isMyTeam();
}
