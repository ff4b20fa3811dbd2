package com.fennevo.qzl.bean;

import com.netease.nimlib.sdk.msg.model.RecentContact;

public class MyRecentContact {

    public RecentContact recentContact;
    public boolean isCheck;
}
