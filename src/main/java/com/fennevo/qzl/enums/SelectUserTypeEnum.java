/*
 * Identifies what a user picker is opened for, using integer codes 1 to 4 and the sentinel None at
 * -1. valueOf resolves a code to a constant, defaulting to None. getValue renders the code as text
 * for BaseEnum.
 */
package com.fennevo.qzl.enums;

import com.custom.cenums.BaseEnum;

/***
 * 选人的用途
 *
 */
public enum SelectUserTypeEnum implements BaseEnum {
    None(-1, ""), 	// 无效
    SHARE_BCARD(1, "分享名片"),
    SHARE_CREATE_MEMBER(2, "内训选人"),
    SELECT_ID(3, "分享到好友/群"),
    INVITE_CERTIFICATE(4, "邀请认证");

    private int code;

    private String desc;

    SelectUserTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * The null test inside the loop keeps == from unboxing a null Integer; a null code returns
     * false.
     */
    public static boolean isValid(Integer code) {
        boolean valid = false;

        for (SelectUserTypeEnum enm : values()) {
            if (code != null && enm.getCode() == code) {
                valid = true;
                break;
            }
        }

        return valid;
    }

    /**
     * Lookup by code, not by name: 2 yields SHARE_CREATE_MEMBER, and null or 9 yields None.
     */
    public static SelectUserTypeEnum valueOf(Integer code) {
        SelectUserTypeEnum result = None;

        if (code != null) {
            for (SelectUserTypeEnum enm : values()) {
                if (enm.getCode() == code) {
                    result = enm;
                    break;
                }
            }
        }

        return result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String getName() {
        return desc;
    }

    /**
     * Concatenation turns the int into text, so None gives "-1" and SELECT_ID gives "3".
     */
    @Override
    public String getValue() {
        return code + "";
    }
}
