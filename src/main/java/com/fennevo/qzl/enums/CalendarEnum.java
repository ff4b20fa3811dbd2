/*
 * Maps integer style codes for calendar grid cells to constants with a description each. isValid
 * and valueOf both scan values() in declaration order and stop at the first constant whose code
 * matches. valueOf falls back to NONE (code -1) when given null or an unknown code.
 */
package com.fennevo.qzl.enums;

/**
 * 日历网格样式枚举
 */
public enum CalendarEnum {
    NONE(-1, ""), // 无效样式
    NORMAL(1, "文字"),
    PRIZE(2, "奖励"),
    SIGNED(3, "已签到"),
    LAST_DAY(4, "第30天");

    private int code;

    private String desc;

    CalendarEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns false for null before the loop, because comparing a null Integer with the int code
     * would unbox it and throw. -1 counts as valid, since NONE is one of the constants.
     */
    public static boolean isValid(Integer code) {
        boolean valid = false;

        if (code == null) {
            return false;
        }

        for (CalendarEnum calendarEnum : values()) {
            if (calendarEnum.getCode() == code) {
                valid = true;
                break;
            }
        }

        return valid;
    }

    /**
     * Overloads the built-in name-based valueOf(String) with a lookup by code: 3 yields SIGNED,
     * while 7 or null yields NONE.
     */
    public static CalendarEnum valueOf(Integer code) {
        CalendarEnum result = NONE;

        if (code != null) {
            for (CalendarEnum calendarEnum : values()) {
                if (calendarEnum.getCode() == code) {
                    result = calendarEnum;
                    break;
                }
            }
        }

        return result;
    }

    public int getCode() {
        return code;
    }

    /**
     * Enum constants are single shared instances, so a new code is seen by every holder of this
     * constant and by later lookups.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
