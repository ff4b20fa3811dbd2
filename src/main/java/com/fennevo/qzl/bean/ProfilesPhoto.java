package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;

public class ProfilesPhoto extends BaseModel {

    public String url;
}
