package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;
import com.custom.cbean.CodeValue;

public class Taskinfo extends BaseModel {

    public int id;
    public String code;
    public String name;
    public String faqUrl;
    public int flowers;
    public int exp;
    public CodeValue status;
}
