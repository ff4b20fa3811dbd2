/*
 * Reports the result of handling a local call to the auto-hang-up observers as an integer. Success
 * sends the stored code, failure sends it negated (a code of 2 becomes -2), and an exception sends
 * 0. onFailed ignores the code it receives and uses the one given at construction.
 */
package com.netease.nimlib.avchat;

import android.text.TextUtils;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.sdk.avchat.AVChatCallback;

public final class LocalCallCallback implements AVChatCallback {
	private int code;
	private String tag;
	final AVChatManagerImpl manager;

	public LocalCallCallback(AVChatManagerImpl manager, int code) {
		this.manager = manager;
		this.code = code;
		this.tag = "handle local call";
	}

	@Override
	public final void onException(Throwable exception) {
		AVChatManagerImpl.notifyObservers(this.manager.autoHangUpObservers, 0);
		if(!TextUtils.isEmpty(this.tag)) {
			Logger.info("AVChatManager", this.tag + " throws exception, e=" + exception.getMessage());
		}

	}

	@Override
	public final void onFailed(int code) {
		AVChatManagerImpl.notifyObservers(this.manager.autoHangUpObservers, Integer.valueOf(this.code * -1));
	}

	@Override
	public final void onSuccess(Object param) {
		AVChatManagerImpl.notifyObservers(this.manager.autoHangUpObservers, Integer.valueOf(this.code));
	}
}
