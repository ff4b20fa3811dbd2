package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;

public class Version extends BaseModel {

    public boolean isUpdate;
    public boolean isForce;
    public String description;
    /** Download URL of the apk. */
    public String attachment;
}
