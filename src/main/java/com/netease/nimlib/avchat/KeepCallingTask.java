/*
 * Runs one round of the keep-calling loop. Removing pending copies first leaves at most one queued
 * run, and the notification is sent only while a chat is bound with a non-empty
 * keepCallingAccounts list. Rescheduling is left to KeepCallingCallback.
 */
package com.netease.nimlib.avchat;

import com.netease.nimlib.sdk.NIMClient;

final class KeepCallingTask implements Runnable {
	final AVChatManagerImpl manager;

	KeepCallingTask(AVChatManagerImpl manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		this.manager.handler.removeCallbacks(this.manager.keepCallingTask);
		if(this.manager.chatInfo != null && this.manager.chatInfo.keepCallingAccounts != null && !this.manager.chatInfo.keepCallingAccounts.isEmpty()) {
			NIMClient.getService(BitmapLoader.class).sendKeepCallingNotifyToIOS(this.manager.chatInfo).setCallback(new KeepCallingCallback(this.manager));
		}

	}
}
