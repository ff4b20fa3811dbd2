/*
 * Holds chat room states as string codes, each paired with a display description. Matching is
 * exact String.equals, so "01" does not match WAITING and no trimming or number parsing happens.
 */
package com.fennevo.qzl.enums;

import android.text.TextUtils;

import com.custom.cbean.CodeValue;

public enum ChatRoomStateEnum {
	NONE("-1", ""), // 无效状态
	WAITING("0", "未开始"), 
	PROGRESSIN("1", "进行中"),
	DONE("2", "已结束"),
	ARCHIVE("3", "已归档");
	
	private String code;
	private String desc;
	
	private ChatRoomStateEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * Compares with codeValue.code. A null enum or null CodeValue gives false rather than
	 * throwing. A non-null CodeValue whose code is null simply fails the equals test.
	 */
	public static boolean compareCode(ChatRoomStateEnum chatRoomStatateEnum, 
			CodeValue codeValue) {
		if(chatRoomStatateEnum != null && 
					codeValue != null) {
			return chatRoomStatateEnum.code.equals(codeValue.code);
		}
		
		return false;
	}
	
	/**
	 * A null or empty code returns false before equals is reached.
	 */
	public static boolean compareCode(ChatRoomStateEnum chatRoomStatateEnum, 
			String code) {
		if(chatRoomStatateEnum != null && 
					!TextUtils.isEmpty(code)) {
			return chatRoomStatateEnum.getCode().equals(code);
		}
		
		return false;
	}
	
	/**
	 * A null code matches no constant and yields false. "-1" is reported valid because NONE is
	 * scanned like the others.
	 */
	public static boolean isValid(String code) {
		boolean isValid = false;
		
		for(ChatRoomStateEnum rcse : values()) {
			if(rcse.code.equals(code)) {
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
