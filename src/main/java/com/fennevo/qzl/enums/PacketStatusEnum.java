/*
 * Describes the result of claiming a red packet with string codes "0" to "4" plus NONE at "-1".
 * getValue converts a raw code into a constant and defaults to NONE. compareCode and isValid only
 * test a code without converting it.
 */
package com.fennevo.qzl.enums;

import android.text.TextUtils;

import com.custom.cbean.CodeValue;

/**
 * 红包领取结果状态<br>
 * 1、手慢了红包已领完<br>
 * 2、已经领过了<br>
 * 3、其他状态<br>
 * 4、自己发的红包
 */
public enum PacketStatusEnum {
	NONE("-1", ""), // 无效状态
	SUCCESS("0", "领取成功"),
	EMPTY("1", "手慢了红包已领完"),
	DONE("2", "已经领过了"),
	OTHER("3", "其他状态"),
	SELF("4", "自己的红包");

	private String code;
	private String desc;

	private PacketStatusEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * Null on either side returns false. Otherwise the result is exact equality with
	 * codeValue.code.
	 */
	public static boolean compareCode(PacketStatusEnum packetStatusEnum,
			CodeValue codeValue) {
		if(packetStatusEnum != null && 
					codeValue != null) {
			return packetStatusEnum.code.equals(codeValue.code);
		}
		
		return false;
	}

	/**
	 * Rejects a null or empty code before calling equals.
	 */
	public static boolean compareCode(PacketStatusEnum packetStatusEnum, String code) {
		if(packetStatusEnum != null && !TextUtils.isEmpty(code)) {
			return packetStatusEnum.getCode().equals(code);
		}
		
		return false;
	}

	/**
	 * Returns a constant, not a code: "1" yields EMPTY, "4" yields SELF, and "" or "7" yields
	 * NONE.
	 */
	public static PacketStatusEnum getValue(String code) {
		PacketStatusEnum result = NONE;

		if(!TextUtils.isEmpty(code)) {
			for(PacketStatusEnum e : values()) {
				if(e.code.equals(code)) {
					result = e;
					break;
				}
			}
		}

		return result;
	}

	/**
	 * 0 becomes "0" and matches SUCCESS. Null becomes "null" and returns false.
	 */
	public static boolean isValid(Integer code) {
		boolean isValid = false;
		
		for(PacketStatusEnum psn : values()) {
			if(psn.code.equals(String.valueOf(code))) {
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
