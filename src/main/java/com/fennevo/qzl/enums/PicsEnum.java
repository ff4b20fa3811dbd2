/*
 * Offers the image-source choices as string codes with descriptions through BaseEnum. compareCode
 * checks a constant against a raw string, and isValid checks an Integer code by its text form.
 */
package com.fennevo.qzl.enums;

import android.text.TextUtils;

import com.custom.cenums.BaseEnum;

public enum PicsEnum implements BaseEnum {
    NONE("-1", ""),
    TAKE_PHOTO("0", "拍照"),
    PICK_PHOTO("1", "从相册中选择");

    private String code;
    private String desc;

    private PicsEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Null constant or empty code gives false.
     */
    public static boolean compareCode(PicsEnum pe, String code) {
        if (pe != null && !TextUtils.isEmpty(code)) {
            return pe.getCode().equals(code);
        }
        return false;
    }

    /**
     * 1 becomes "1" and matches PICK_PHOTO. Null becomes "null" and returns false.
     */
    public static boolean isValid(Integer code) {
        boolean isValid = false;

        for (PicsEnum e : values()) {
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
     * BaseEnum consumers receive the description from getName and the code from getValue.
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
