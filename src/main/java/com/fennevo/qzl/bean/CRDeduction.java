package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;

/**
 * Reply of the chat room join check.
 */
public class CRDeduction extends BaseModel {

    public Deduction content;

    public static class Deduction extends BaseModel {
        /** True when joining costs the caller the room's join price. */
        public boolean isPay;
    }
}
