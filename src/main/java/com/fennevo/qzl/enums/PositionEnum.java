/*
 * Grades positions with string codes "0" to "3" plus NONE at "-1", each with a description. Codes
 * are checked against a given constant or against the whole set.
 */
package com.fennevo.qzl.enums;

import android.text.TextUtils;

/**
 * 职位级别
 */
public enum PositionEnum {
    NONE("-1", ""),
    RONIN("0", "路人"),
    CITIZENS("1", "普通"),
    MIDDLE_CLASS("2", "高级"),
    RICH("3", "资深");

    private String code;
    private String desc;

    private PositionEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Null constant or empty code returns false.
     */
    public static boolean compareCode(PositionEnum pe, String code) {
        if (pe != null && !TextUtils.isEmpty(code)) {
            return pe.getCode().equals(code);
        }
        return false;
    }

    /**
     * Takes a String, not an Integer, so callers pass the code text directly. Null matches nothing
     * and "-1" is accepted through NONE.
     */
    public static boolean isValid(String code) {
        boolean isValid = false;

        for (PositionEnum e : values()) {
            if (e.code.equals(code)) {
                isValid = true;
                break;
            }
        }

        return isValid;
    }

    public String getCode() {
        return code;
    }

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
