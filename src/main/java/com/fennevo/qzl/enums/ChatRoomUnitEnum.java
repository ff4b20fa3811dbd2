/*
 * Names the units of value used in chat rooms with string codes "0" and "1" plus NONE at "-1", and
 * exposes code and description through BaseEnum. compareCode matches against strings or CodeValue
 * objects, and isValid converts an Integer to text before matching.
 */
package com.fennevo.qzl.enums;

import android.text.TextUtils;

import com.custom.cbean.CodeValue;
import com.custom.cenums.BaseEnum;

public enum ChatRoomUnitEnum implements BaseEnum {
	NONE("-1", ""), 	// 无效状态
	FLOWER("0", "鲜花"),
	DIAMOND("1", "钻石");
	
	private String code;
	private String desc;
	
	private ChatRoomUnitEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}
	
	/**
	 * Null on either side returns false. Otherwise the comparison is exact string equality with
	 * codeValue.code.
	 */
	public static boolean compareCode(ChatRoomUnitEnum chatRoomUnitEnum, 
			CodeValue codeValue) {
		if(chatRoomUnitEnum != null && 
					codeValue != null) {
			return chatRoomUnitEnum.code.equals(codeValue.code);
		}
		
		return false;
	}
	
	/**
	 * Empty or null code is rejected up front with false.
	 */
	public static boolean compareCode(ChatRoomUnitEnum chatRoomUnitEnum, 
			String code) {
		if(chatRoomUnitEnum != null && 
					!TextUtils.isEmpty(code)) {
			return chatRoomUnitEnum.getCode().equals(code);
		}
		
		return false;
	}
	
	/**
	 * 0 becomes "0" and matches FLOWER. Null becomes "null", and -1 becomes "-1", which is
	 * accepted because NONE is part of values().
	 */
	public static boolean isValid(Integer code) {
		boolean isValid = false;
		
		for(ChatRoomUnitEnum crue : values()) {
			if(crue.code.equals(String.valueOf(code))) {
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

	@Override
	public String getName() {
		return desc;
	}
	
	@Override
	public String getValue() {
		return code;
	}
}
