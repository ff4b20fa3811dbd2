/*
 * Names the units a red packet can be denominated in with string codes "0" and "1" plus NONE at
 * "-1". It offers code comparison against strings or CodeValue objects and a validity check that
 * turns an Integer into text first.
 */
package com.fennevo.qzl.enums;

import android.text.TextUtils;

import com.custom.cbean.CodeValue;

/**
 * 红包单位
 */
public enum PacketUnitEnum {
    NONE("-1", ""), 	// 无效状态
    FLOWER("0", "鲜花"),
    DIAMOND("1", "钻石");

    private String code;
    private String desc;

    private PacketUnitEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns false if either argument is null, otherwise exact equality with codeValue.code.
     */
    public static boolean compareCode(PacketUnitEnum packetUnitEnum, CodeValue codeValue) {
        if(packetUnitEnum!=null && codeValue!=null){
            return packetUnitEnum.code.equals(codeValue.code);
        }
        return false;
    }

    /**
     * A null or empty code returns false without comparing.
     */
    public static boolean compareCode(PacketUnitEnum packetUnitEnum, String code) {
        if (packetUnitEnum != null && !TextUtils.isEmpty(code)) {
            return packetUnitEnum.getCode().equals(code);
        }

        return false;
    }

    /**
     * 1 becomes "1" and matches DIAMOND. Null becomes "null" and matches nothing. -1 is accepted
     * through NONE.
     */
    public static boolean isValid(Integer code) {
        boolean isValid = false;

        for (PacketUnitEnum psn : values()) {
            if (psn.code.equals(String.valueOf(code))) {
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
