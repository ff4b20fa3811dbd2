/*
 * Handles the server's reply to the outgoing call request started by AVChatManagerImpl.call. Every
 * outcome clears the manager's callFuture. Failure and exception also stop the ringer and are
 * forwarded to the caller. Success binds the chat, registers the server notification observers and
 * starts the keep-calling and calling timers.
 */
package com.netease.nimlib.avchat;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.VideoChatParam;

final class CallRequestCallback implements RequestCallback<UpdateActivity> {
	final VideoChatParam videoChatParam;
	final AVChatType chatType;
	final String account;
	final AVChatCallback callback;
	final AVChatManagerImpl manager;

	CallRequestCallback(AVChatManagerImpl manager, VideoChatParam videoChatParam, AVChatType chatType, String account, AVChatCallback callback) {
		this.manager = manager;
		this.videoChatParam = videoChatParam;
		this.chatType = chatType;
		this.account = account;
		this.callback = callback;
	}

	@Override
	public final void onException(Throwable exception) {
		this.manager.callFuture = null;
		this.manager.ringer.stop();
		if(this.callback != null) {
			this.callback.onException(exception);
		}

	}

	@Override
	public final void onFailed(int code) {
		this.manager.callFuture = null;
		this.manager.ringer.stop();
		AVChatManagerImpl.notifyFailed(this.callback, code);
		Logger.info("AVChatManager", "call failed " + code);
	}

	@Override
	public final void onSuccess(UpdateActivity avchatInfo) {
		// Cleared first so a later hangUp sends a real hang-up instead of aborting a request that
		// has finished.
		this.manager.callFuture = null;
		if(this.videoChatParam != null) {
			this.manager.videoChatParam = this.videoChatParam;
		}

		// Type and callee account are filled from the original request before binding.
		avchatInfo.chatType = this.chatType;
		avchatInfo.account = this.account;
		this.manager.bindChat(avchatInfo);
		// Keep-calling begins 5 s later, and only when the reply lists accounts to keep calling.
		if(this.manager.chatInfo.keepCallingAccounts != null && this.manager.chatInfo.keepCallingAccounts.size() > 0) {
			this.manager.handler.postDelayed(this.manager.keepCallingTask, 5000L);
		}

		NIMClient.getService(AVChatObserverService.class).observeCalleeAckNotification(this.manager.calleeAckObserver, true);
		NIMClient.getService(AVChatObserverService.class).observeHangUpNotification(this.manager.hangUpObserver, true);
		NIMClient.getService(AVChatObserverService.class).observeControlNotification(this.manager.controlObserver, true);
		// The calling timeout fires after 45 s unless closeSession removes it first. The ringer is
		// left playing on success.
		this.manager.handler.postDelayed(this.manager.callingTimeoutTask, 45000L);
		if(this.callback != null) {
			this.callback.onSuccess(avchatInfo);
		}

		Logger.info("AVChatManager", "call success");
	}
}
