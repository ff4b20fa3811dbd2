package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;

public class PhoneResult extends BaseModel {

    public Phone content;

    public static class Phone extends BaseModel {
        public String mobile;
    }
}
