/*
 * Lists the actions available on a team as string codes "0" to "2" plus NONE at "-1", exposed
 * through BaseEnum. compareCode checks one constant against a raw string, and isValid checks an
 * Integer code by its text form.
 */
package com.fennevo.qzl.enums;

import android.text.TextUtils;

import com.custom.cenums.BaseEnum;

/**
 * 团队操作
 */
public enum TeamOperEnum implements BaseEnum {
    NONE("-1", ""),
    REPORT("0", "举报"),
    DISSOLUTION("1", "解散群"),
    EXIT("2", "退出群");

    private String code;
    private String desc;

    private TeamOperEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * A null constant or an empty code yields false instead of an exception.
     */
    public static boolean compareCode(TeamOperEnum toe, String code) {
        if (toe != null && !TextUtils.isEmpty(code)) {
            return toe.getCode().equals(code);
        }
        return false;
    }

    /**
     * 2 becomes "2" and matches EXIT. Null becomes "null" and matches nothing, so the result is
     * false.
     */
    public static boolean isValid(Integer code) {
        boolean isValid = false;

        for (TeamOperEnum e : values()) {
            if (e.code.equals(String.valueOf(code))) {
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

    /**
     * getName returns the description and getValue the string code.
     */
    @Override
    public String getName() {
        return desc;
    }

    @Override
    public String getValue() {
        return code;
    }
}
