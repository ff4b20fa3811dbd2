package com.fennevo.qzl.bean;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class ContactCircle {

    public NimUserInfo userInfo;
    public String sortLetters;
    public boolean isCheck;
    public boolean isSelected;
}
