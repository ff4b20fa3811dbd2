/*
 * Menu entries for the IM main screen popup, each with a numeric code, a label and an icon, plus a
 * mutable red-dot flag. Enum constants are single shared instances, so the setters change that
 * entry for every list and adapter holding it.
 */
package com.ui.dialog;

import com.netease.nim.uikit.R;

/**
 * IM主界面菜单Item
 */
public enum IMMenuEnum {

	NONE(-1, "", 0),

	QR_CODE(0,"扫一扫", R.drawable.icon_scan),

	ADD_FRIEND(1, "添加好友",R.drawable.icon_add_friend),

	GROUP_CHAT(2, "发起群聊",R.drawable.icon_groupchat),

	CREATE_GROUP(3, "创建群",R.drawable.icon_group_create),

	CREATE_SHARE(4,"发起公开课",R.drawable.icon_share_meeting),

	NOVICE_TASK(5,"新手任务",R.drawable.icon_new_task),

	SIGN(6,"签到",R.drawable.icon_sign_expand);


	private int code;
	private String desc;
	private boolean isRedDot;
	private int resId;

	IMMenuEnum(int code, String desc,int resId) {
		this.code = code;
		this.desc = desc;
		this.resId = resId;
	}

	/**
	 * Returns true when some constant, NONE included, has this code: isValid(6) is true,
	 * isValid(-1) is true through NONE, and isValid(7) and isValid(null) are false.
	 */
	public static boolean isValid(Integer code) {
		boolean result = false;
		for (IMMenuEnum e : values()) {
			if (code != null && e.getCode() == code) {
				return true;
			}
		}
		return result;
	}

	/**
	 * Overloads the built-in name lookup with a code lookup; null and unmatched codes both map to
	 * NONE, e.g. valueOf(3) gives CREATE_GROUP and valueOf(9) gives NONE.
	 */
	public static IMMenuEnum valueOf(Integer code) {
		if (code == null) {
			return IMMenuEnum.NONE;
		}
		for (IMMenuEnum e : values()) {
			if (e.getCode() == code) {
				return e;
			}
		}
		return IMMenuEnum.NONE;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}
	public int getResId() {
		return resId;
	}

	public boolean isRedDot() {
		return isRedDot;
	}


	public void setCode(int code) {
		this.code = code;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setIsRedDot(boolean isRedDot) {
		this.isRedDot = isRedDot;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}
}
