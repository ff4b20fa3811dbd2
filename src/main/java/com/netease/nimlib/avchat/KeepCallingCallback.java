/*
 * Handles the reply to a keep-calling notification sent by KeepCallingTask. Failures and
 * exceptions are ignored, so the repeat stops after any unsuccessful send. A success either
 * schedules the next round with the server's account list or cancels the task.
 */
package com.netease.nimlib.avchat;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;

final class KeepCallingCallback implements RequestCallback<KeepCallingResponse> {
	final AVChatManagerImpl manager;

	KeepCallingCallback(AVChatManagerImpl manager) {
		this.manager = manager;
	}

	@Override
	public final void onException(Throwable exception) {
	}

	@Override
	public final void onFailed(int code) {
	}

	@Override
	public final void onSuccess(KeepCallingResponse response) {
		// If the session closed while the request was in flight, this logs an error and schedules
		// nothing.
		if(this.manager.checkChatActive((AVChatCallback)null, "current chat info is null when send keep calling notify has response")) {
			boolean hasNewCallee = response.accounts != null && response.accounts.size() > 0;
			// Example: a reply with two accounts replaces keepCallingAccounts and runs the task
			// again in 5 s. An empty or null list cancels any pending run.
			if(hasNewCallee) {
				this.manager.chatInfo.keepCallingAccounts = response.accounts;
				this.manager.handler.postDelayed(this.manager.keepCallingTask, 5000L);
			} else {
				this.manager.handler.removeCallbacks(this.manager.keepCallingTask);
			}
		}

	}
}
