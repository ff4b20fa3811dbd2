/*
 * Maps integer card codes to kinds of shared card, each with a Chinese description. Both lookups
 * scan values() in declaration order. valueOf falls back to None (code -1) for unknown or null
 * codes, and isValid returns false for them.
 */
package com.custom.cenums;

public enum CardEnum {

    None(-1, ""),
    PERSONNEL_CARD(1, "个人名片"),
    GROUP_CARD(2, "群名片"),
    CHAT_ROOM(3, "公开课"),
    INVITE_CERTIFICATE(4, "邀请好友认证");

    private int code;
    private String desc;

    CardEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * isValid(-1) returns true because None carries -1, and isValid(null) returns false.
     */
    public static boolean isValid(Integer value) {
        boolean isValid = false;
        CardEnum[] values = values();
        for (CardEnum codeEnum : values) {
            // The null check comes first, so the Integer is unboxed only when it is non-null and
            // cannot throw a NullPointerException.
            if (value != null && codeEnum.code == value) {
                isValid = true;
                break;
            }
        }
        return isValid;
    }

    /**
     * Overloads the generated valueOf(String), and an Integer argument selects this one. For
     * example, valueOf(3) returns CHAT_ROOM, while valueOf(7) or valueOf(null) returns None.
     */
    public static CardEnum valueOf(Integer value) {
        CardEnum eu = None;
        if (value != null) {
            for (CardEnum tempEu : CardEnum.values()) {
                if (tempEu.code == value) {
                    eu = tempEu;
                    break;
                }
            }
        }
        return eu;
    }

    public int getCode() {
        return code;
    }

    /**
     * Enum constants are single shared instances. setCode therefore changes the code that every
     * holder of that constant sees, and it affects later lookups.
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
