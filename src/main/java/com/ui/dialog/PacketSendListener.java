/*
 * Receives the trimmed flower-count text and the checked blessing once PacketSendDialog accepts
 * OK.
 */
package com.ui.dialog;

/**
 * 添加红包金额和祝福语回调
 *
 */
public interface PacketSendListener {

	void onSend(String amount, String blessing);
	
}
