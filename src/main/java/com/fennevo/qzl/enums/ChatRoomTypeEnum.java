/*
 * Defines chat room types as string codes with descriptions, exposed through BaseEnum. compareCode
 * checks a constant against a raw string or a CodeValue. isValid accepts an Integer and compares
 * its string form.
 */
package com.fennevo.qzl.enums;

import android.text.TextUtils;

import com.custom.cbean.CodeValue;
import com.custom.cenums.BaseEnum;

/** 聊天室类型（普通聊天室或内训聊天室） */
public enum ChatRoomTypeEnum implements BaseEnum {
	NONE("-1", ""), 	// 无效状态
	NORMAL("0", "普通"),
	INNER_TRAIN("1", "内训");
	
	private String code;
	private String desc;
	
	private ChatRoomTypeEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}
	
	/**
	 * If either argument is null the result is false rather than an exception.
	 */
	public static boolean compareCode(ChatRoomTypeEnum chatRoomTypeEnum, 
			CodeValue codeValue) {
		if(chatRoomTypeEnum != null && 
					codeValue != null) {
			return chatRoomTypeEnum.code.equals(codeValue.code);
		}
		
		return false;
	}
	
	/**
	 * An empty or null code returns false without comparing.
	 */
	public static boolean compareCode(ChatRoomTypeEnum chatRoomTypeEnum, 
			String code) {
		if(chatRoomTypeEnum != null && 
					!TextUtils.isEmpty(code)) {
			return chatRoomTypeEnum.getCode().equals(code);
		}
		
		return false;
	}
	
	/**
	 * String.valueOf turns 1 into "1", which matches INNER_TRAIN. A null Integer becomes "null",
	 * which matches nothing, so the result is false rather than an exception.
	 */
	public static boolean isValid(Integer code) {
		boolean isValid = false;
		
		for(ChatRoomTypeEnum crte : values()) {
			if(crte.code.equals(String.valueOf(code))) {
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
	 * getName returns the description and getValue the code, matching the other BaseEnum types
	 * here.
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
