package com.fennevo.qzl.bean;

import com.netease.nimlib.sdk.team.model.Team;

public class MyTeam {

    public Team team;
    public boolean isCheck;
}
