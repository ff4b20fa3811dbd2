package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;
import com.custom.cbean.CodeValue;

public class TeamValid extends BaseModel {

    public CodeValue type;
    public boolean pass;
    public boolean pay;
    public String text;
    public int flower;
    /** Below zero: unlimited. */
    public int totalCount;
    public int hasCount;
}
