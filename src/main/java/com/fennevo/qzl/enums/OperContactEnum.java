/*
 * Lists actions offered on a contact, each with an integer code, a label and a drawable resource
 * id from R. valueOf resolves a code to its constant, defaulting to NONE, and getResId then gives
 * the icon for that action.
 */
package com.fennevo.qzl.enums;

import com.fennevo.qzl.R;

/**
 * 联系人操作类型
 */
public enum OperContactEnum {
    /**
     * NONE carries 0 in place of a drawable id, unlike every other constant.
     */
    NONE(-1, "", 0), // 无效样式
    CALL(0, "拨打电话", R.drawable.ic_contacts_oper_call),
    CHAT(1, "聊天", R.drawable.ic_contacts_oper_chat),
    SEND_FLOWERS(2, "送鲜花", R.drawable.ic_contacts_oper_send_flowers),
    DIAMOND(3, "钻石", R.drawable.ic_contacts_oper_diamond),
    KITS(4, "锦囊", R.drawable.ic_contacts_oper_kits),
    APPOINTMENT(5, "约会", R.drawable.ic_contacts_oper_appointment);

    private int code;

    private String desc;

    private int resId;

    OperContactEnum(int code, String desc, int resId) {
        this.code = code;
        this.desc = desc;
        this.resId = resId;
    }

    /**
     * The null test sits inside the loop, so a null code skips every comparison and returns false.
     * Without it, == would unbox null and throw.
     */
    public static boolean isValid(Integer code) {
        boolean valid = false;

        for (OperContactEnum enm : values()) {
            if (code != null && enm.getCode() == code) {
                valid = true;
                break;
            }
        }

        return valid;
    }

    /**
     * Lookup by code rather than by name: 5 yields APPOINTMENT, and 9 or null yields NONE.
     */
    public static OperContactEnum valueOf(Integer code) {
        OperContactEnum result = NONE;

        if (code != null) {
            for (OperContactEnum enm : values()) {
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

    /**
     * Returns the drawable id passed at construction, which is 0 for NONE.
     */
    public int getResId() {
        return resId;
    }

    /**
     * Replaces the icon on the shared constant for every caller.
     */
    public void setResId(int resId) {
        this.resId = resId;
    }
}
