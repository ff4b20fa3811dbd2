/*
 * Maps string gender codes to constants with descriptions. Declaration order differs from code
 * order, with FEMALE "2" before MALE "1"; that affects only the order of values(), because every
 * check compares codes.
 */
package com.fennevo.qzl.enums;

import android.text.TextUtils;

import com.custom.cbean.CodeValue;

public enum GenderEnum {
	NONE("-1", ""), 	// 无效状态
	SECRET("0", "保密"),
	FEMALE("2", "女性"),
	MALE("1", "男性");
	
	private String code;
	private String desc;
	
	private GenderEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}
	
	/**
	 * Returns false when either argument is null, otherwise exact equality with codeValue.code.
	 */
	public static boolean compareCode(GenderEnum genderEnum, 
			CodeValue codeValue) {
		if(genderEnum != null && 
					codeValue != null) {
			return genderEnum.code.equals(codeValue.code);
		}
		
		return false;
	}
	
	/**
	 * Empty or null code gives false before comparing.
	 */
	public static boolean compareCode(GenderEnum genderEnum, 
			String code) {
		if(genderEnum != null && 
					!TextUtils.isEmpty(code)) {
			return genderEnum.getCode().equals(code);
		}
		
		return false;
	}
	
	/**
	 * 2 becomes "2" and matches FEMALE. Null becomes "null" and returns false.
	 */
	public static boolean isValid(Integer code) {
		boolean isValid = false;
		
		for(GenderEnum ge : values()) {
			if(ge.code.equals(String.valueOf(code))) {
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
