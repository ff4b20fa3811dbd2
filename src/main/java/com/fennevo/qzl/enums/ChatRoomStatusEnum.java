/*
 * Lists chat room access levels as string codes with descriptions and exposes them through
 * BaseEnum, where getName returns the description and getValue returns the code. getByCode turns a
 * raw code back into a constant and falls back to NONE for empty or unknown input. getByEnum runs
 * a constant through that same lookup.
 */
package com.fennevo.qzl.enums;

import android.text.TextUtils;

import com.custom.cenums.BaseEnum;

public enum ChatRoomStatusEnum implements BaseEnum {
	NONE("-1", ""), // 无效状态
	INTERNAL_TRAINING("-2", "内训"),
	JOB_ELITE("0", "所有人"),
	BIG_BOSS("1", "大老板及以上级别"),
	MANITO("2", "大神及以上级别"),
	HIGHER_UPS("3", "大咖级别");
	
	private String code;
	private String desc;
	
	private ChatRoomStatusEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}
	
	/**
	 * Null enum or empty code yields false instead of an exception.
	 */
	public static boolean compareCode(ChatRoomStatusEnum e, 
			String code) {
		if(e != null && 
					!TextUtils.isEmpty(code)) {
			return e.getCode().equals(code);
		}
		
		return false;
	}
	
	/**
	 * A null code fails every equals and returns false.
	 */
	public static boolean isValid(String code) {
		boolean isValid = false;
		
		for(ChatRoomStatusEnum e : values()) {
			if(e.code.equals(code)) {
				isValid = true;
				break;
			}
		}
		
		return isValid;
	}

	/**
	 * Scans in declaration order: "2" yields MANITO, "-2" yields INTERNAL_TRAINING, and "" or "9"
	 * yields NONE.
	 */
	public static ChatRoomStatusEnum getByCode(String code) {
		ChatRoomStatusEnum result = NONE;

		if(!TextUtils.isEmpty(code)) {
			for(ChatRoomStatusEnum e : values()) {
				if(e.code.equals(code)) {
					result = e;
					break;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Resolves the argument by its current code, so after a setCode the result is the first
	 * constant carrying that code, not necessarily the argument itself.
	 */
	public static ChatRoomStatusEnum getByEnum(ChatRoomStatusEnum chatRoomStatusEnum) {
		if(chatRoomStatusEnum == null) {
			return NONE;
		}
		
		return getByCode(chatRoomStatusEnum.getCode());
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
	 * BaseEnum consumers get the description here and the code from getValue.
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
