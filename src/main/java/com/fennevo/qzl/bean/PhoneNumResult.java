package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;
import java.util.List;

public class PhoneNumResult extends BaseModel {

    /** One entry per mobile sent, in the order sent. */
    public List<PhoneNum> content;

    public static class PhoneNum extends BaseModel {
        public String mobile;
        public boolean isFriend;
    }
}
