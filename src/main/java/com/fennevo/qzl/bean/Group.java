package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;
import com.custom.cbean.CodeValue;

public class Group extends BaseModel {

    public String id;
    /** IM team id. */
    public String tid;
    public String name;
    public String avatarHd;
    public CodeValue province;
    public CodeValue city;
    public CodeValue type;
    public boolean crowned;
    public boolean joined;
}
