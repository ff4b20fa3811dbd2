/*
 * Post-login setup run on a background thread. It hands the login future back to the activity,
 * records the account for the session and the IM UI kit, and saves the account and token. It then
 * applies the stored notification settings and starts building the data cache.
 */
package com.ui.activity;

import com.custom.account.AppGlobals;
import com.netease.nim.demo.config.preference.UserPreferences;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.DataCacheManager;
import com.netease.nimlib.sdk.NIMClient;

class ImLoginPostTask implements Runnable {
	final ImLoginCallback task;

	ImLoginPostTask(ImLoginCallback task) {
		this.task = task;
	}

	public void run() {
		this.task.activity.handleLoginFuture(this.task.future);
		AppGlobals.setSessionKey(this.task.account);
		NimUIKit.setAccount(this.task.account);
		this.task.activity.saveCredentials(this.task.account,
				this.task.token);
		NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
		NIMClient.updateStatusBarNotificationConfig(UserPreferences
				.getStatusConfig());
		DataCacheManager.buildDataCacheAsync();
	}
}
