package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;

public class TaskStatus extends BaseModel {

    public Status content;

    public static class Status extends BaseModel {
        /** True when every novice task has been received. */
        public boolean status;
    }
}
