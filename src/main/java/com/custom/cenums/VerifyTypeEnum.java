/*
 * Maps verification level codes: "0" is unverified, "1" is normal and "2" is advanced, with NONE
 * as "-1". The CodeValue overload of compareCode can test coded fields such as verifiedType
 * against a constant.
 */
package com.custom.cenums;

import android.text.TextUtils;

import com.custom.cbean.CodeValue;

public enum VerifyTypeEnum {
    NONE("-1", ""),
    UN_VERIFY("0", "未认证"),
    NORMAL_VERIFY("1", "普通认证"),
    SUPER_VERIFY("2", "高级认证");

    private String code;
    private String desc;

    VerifyTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Exact string match: isValid("2") is true, while isValid("3") and isValid(null) are false.
     */
    public static boolean isValid(String code) {
        boolean isValid = false;
        VerifyTypeEnum[] values = values();
        for (VerifyTypeEnum codeEnum : values) {
            if (codeEnum.code.equals(code)) {
                isValid = true;
                break;
            }
        }
        return isValid;
    }

    /**
     * Returns false when either argument is null. For example, compareCode(NORMAL_VERIFY, cv) is
     * true only when cv.code is "1".
     */
    public static boolean compareCode(VerifyTypeEnum typeEnum, CodeValue codeValue) {
        if (typeEnum != null && codeValue != null) {
            return typeEnum.code.equals(codeValue.code);
        }
        return false;
    }

    /**
     * Also rejects an empty string up front, so compareCode(UN_VERIFY, "") is false.
     */
    public static boolean compareCode(VerifyTypeEnum typeEnum, String code) {
        if (typeEnum != null && !TextUtils.isEmpty(code)) {
            return typeEnum.getCode().equals(code);
        }
        return false;
    }

    public String getCode() {
        return code;
    }

    /**
     * Changes the code of a shared enum constant, and every later comparison uses the new value.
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
