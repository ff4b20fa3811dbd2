/*
 * Maps string status codes to user status kinds with Chinese labels. Codes run from "0" to "3",
 * then jump to "10" and "11", and NONE is "-1". isValid and both compareCode overloads rely on
 * exact string equality against the code field.
 */
package com.custom.cenums;

import android.text.TextUtils;

import com.custom.cbean.CodeValue;

public enum StatusEnum {
    NONE("-1", ""),
    JOB_ELITE("0", "职场精英"),
    BIG_BOSS("1", "大老板"),
    MANITO("2", "大神"),
    HIGHER_UPS("3", "大咖"),
    CUSTOMER_SERVICE("10", "客服小妹"),
    MEM_MANAGER("11", "会籍经理");


    private String code;
    private String desc;

    StatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns false for null because equals(null) is false. "-1" is valid because NONE holds it,
     * and "4" is not because of the gap before "10".
     */
    public static boolean isValid(String code) {
        boolean isValid = false;
        StatusEnum[] values = values();
        for (StatusEnum codeEnum : values) {
            if (codeEnum.code.equals(code)) {
                isValid = true;
                break;
            }
        }
        return isValid;
    }

    /**
     * For example, compareCode(BIG_BOSS, cv) is true only when cv.code is "1". A null constant or
     * a null CodeValue gives false.
     */
    public static boolean compareCode(StatusEnum typeEnum, CodeValue codeValue) {
        if (typeEnum != null && codeValue != null) {
            return typeEnum.code.equals(codeValue.code);
        }
        return false;
    }

    /**
     * Rejects empty strings first, so compareCode(NONE, "") is false.
     */
    public static boolean compareCode(StatusEnum typeEnum, String code) {
        if (typeEnum != null && !TextUtils.isEmpty(code)) {
            return typeEnum.getCode().equals(code);
        }
        return false;
    }

    public String getCode() {
        return code;
    }

    /**
     * Changes the shared constant, so every isValid and compareCode call afterwards sees the new
     * code.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
