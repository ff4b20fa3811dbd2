/*
 * Adapts a server request with no useful result to a caller's AVChatCallback<Void>, and logs the
 * outcome under the tag given. Success always reports null. A null callback only skips forwarding,
 * and an empty or null tag turns logging off.
 */
package com.netease.nimlib.avchat;

import android.text.TextUtils;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;

final class ChatCallback implements RequestCallback {
	private AVChatCallback<Void> callback;
	private String tag;
	final AVChatManagerImpl manager;

	public ChatCallback(AVChatManagerImpl manager, AVChatCallback<Void> callback, String tag) {
		this.manager = manager;
		this.callback = callback;
		this.tag = tag;
	}

	@Override
	public final void onException(Throwable exception) {
		if(this.callback != null) {
			this.callback.onException(exception);
		}

		if(!TextUtils.isEmpty(this.tag)) {
			Logger.info("AVChatManager", this.tag + " throws exception, e=" + exception.getMessage());
		}

	}

	@Override
	public final void onFailed(int code) {
		AVChatManagerImpl.notifyFailed(this.callback, code);
		if(!TextUtils.isEmpty(this.tag)) {
			Logger.error("AVChatManager", this.tag + " failed, code=" + code);
		}

	}

	@Override
	public final void onSuccess(Object param) {
		if(this.callback != null) {
			this.callback.onSuccess(null);
		}

		if(!TextUtils.isEmpty(this.tag)) {
			Logger.info("AVChatManager", this.tag + " success");
		}

	}
}
