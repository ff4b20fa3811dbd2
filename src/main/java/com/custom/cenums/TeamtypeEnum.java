/*
 * Maps team kind codes "0" and "1" to normal and advanced groups, with NONE as "-1". Checks are
 * exact string comparisons of the code field, so a code with whitespace or a leading zero fails to
 * match.
 */
package com.custom.cenums;

import android.text.TextUtils;

import com.custom.cbean.CodeValue;

public enum TeamtypeEnum {
    NONE("-1", ""),
    NORMAL_GROUP("0", "普通群"),
    SUPER_GROUP("1", "高级群");

    private String code;
    private String desc;

    TeamtypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans all three constants. isValid("1") is true, while isValid(null) and isValid("2") are
     * false.
     */
    public static boolean isValid(String code) {
        boolean isValid = false;
        TeamtypeEnum[] values = values();
        for (TeamtypeEnum codeEnum : values) {
            if (codeEnum.code.equals(code)) {
                isValid = true;
                break;
            }
        }
        return isValid;
    }

    /**
     * Returns false when either argument is null. Otherwise it compares the constant's code with
     * codeValue.code, for example SUPER_GROUP matches "1".
     */
    public static boolean compareCode(TeamtypeEnum typeEnum, CodeValue codeValue) {
        if (typeEnum != null && codeValue != null) {
            return typeEnum.code.equals(codeValue.code);
        }
        return false;
    }

    /**
     * Behaves like the CodeValue overload, except that it also returns false for an empty code
     * before any comparison.
     */
    public static boolean compareCode(TeamtypeEnum typeEnum, String code) {
        if (typeEnum != null && !TextUtils.isEmpty(code)) {
            return typeEnum.getCode().equals(code);
        }
        return false;
    }

    public String getCode() {
        return code;
    }

    /**
     * Changes the code of a shared enum constant for all callers, including later isValid results.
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
