/*
 * Names who receives a packet, a user, team or chat room, by the string codes "0" to "2", with
 * NONE as "-1". getValue scans values() and turns unknown, null or empty codes into NONE. The
 * compareCode overloads test one constant against a CodeValue's code or a raw string, and they
 * return false when either side is missing.
 */
package com.custom.cenums;

import android.text.TextUtils;

import com.custom.cbean.CodeValue;

public enum PacketReceiverTypeEnum {
    NONE("-1", ""),
    USER("0", "用户"),
    TEAM("1", "群"),
    CHATROOM("2", "聊天室");

    private String code;
    private String desc;

    PacketReceiverTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Takes an Integer although the codes are strings. A null argument becomes the text "null",
     * which matches no code, so isValid(null) is false. isValid(-1) is true because NONE carries
     * "-1".
     */
    public static boolean isValid(Integer code) {
        boolean isValid = false;
        PacketReceiverTypeEnum[] values = values();
        for (PacketReceiverTypeEnum codeEnum : values) {
            // codes are stored as strings, so compare against the number's text form
            if (codeEnum.code.equals(String.valueOf(code))) {
                isValid = true;
                break;
            }
        }
        return isValid;
    }

    /**
     * Uses an exact, case-sensitive match, so "1" gives TEAM while " 1" or "01" gives NONE.
     */
    public static PacketReceiverTypeEnum getValue(String code) {
        if (!TextUtils.isEmpty(code)) {
            for (PacketReceiverTypeEnum typeEnum : PacketReceiverTypeEnum.values()) {
                if (typeEnum.code.equals(code)) {
                    return typeEnum;

                }
            }
            return NONE;
        } else {
            return NONE;
        }
    }

    /**
     * Returns false when either argument is null. A CodeValue whose code is null also gives false,
     * because equals(null) is false.
     */
    public static boolean compareCode(PacketReceiverTypeEnum typeEnum, CodeValue codeValue) {
        if (typeEnum != null && codeValue != null) {
            return typeEnum.code.equals(codeValue.code);
        }
        return false;
    }

    /**
     * Unlike the CodeValue overload, this one also rejects an empty string before comparing.
     */
    public static boolean compareCode(PacketReceiverTypeEnum typeEnum, String code) {
        if (typeEnum != null && !TextUtils.isEmpty(code)) {
            return typeEnum.getCode().equals(code);
        }
        return false;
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
