package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;

public class VersionResult extends BaseModel {

    public Version content;
}
