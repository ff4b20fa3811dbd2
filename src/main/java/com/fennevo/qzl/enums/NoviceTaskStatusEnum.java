/*
 * Tracks a beginner task's progress with string codes "0" to "2" and a NONE sentinel at "-1". It
 * compares codes against strings or CodeValue objects and checks Integer codes for validity after
 * turning them into text.
 */
package com.fennevo.qzl.enums;

import android.text.TextUtils;

import com.custom.cbean.CodeValue;

/***
 * 新手任务状态
 *
 */
public enum NoviceTaskStatusEnum {
	NONE("-1", ""), 	// 无效状态
	NOT_RECEIVE("0", "待完成"),
	CAN_RECEIVE("1", "可领取"),
	RECEIVED("2", "已领取");
	
	private String code;
	private String desc;
	
	private NoviceTaskStatusEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}
	
	/**
	 * A null status or CodeValue returns false. Otherwise the result is exact equality with
	 * codeValue.code.
	 */
	public static boolean compareCode(NoviceTaskStatusEnum ntse, 
			CodeValue codeValue) {
		if(ntse != null && 
					codeValue != null) {
			return ntse.code.equals(codeValue.code);
		}
		
		return false;
	}
	
	/**
	 * Null or empty code short-circuits to false.
	 */
	public static boolean compareCode(NoviceTaskStatusEnum ntse, 
			String code) {
		if(ntse != null && 
					!TextUtils.isEmpty(code)) {
			return ntse.getCode().equals(code);
		}
		
		return false;
	}
	
	/**
	 * 1 becomes "1" and matches CAN_RECEIVE. Null becomes "null" and matches nothing.
	 */
	public static boolean isValid(Integer code) {
		boolean isValid = false;
		
		for(NoviceTaskStatusEnum ntse : values()) {
			if(ntse.code.equals(String.valueOf(code))) {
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
