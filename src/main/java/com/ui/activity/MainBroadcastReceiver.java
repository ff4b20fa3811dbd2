/*
 * Broadcast receiver for the main screen that reacts to two actions. A user update refreshes the
 * profile on the mine tab, and a conversation update refreshes the recent-contacts list.
 */
package com.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.custom.utils.DebugLog;
import com.netease.nim.uikit.recent.RecentContactsFragment;
import com.ui.fragment.MineFragment;

class MainBroadcastReceiver extends BroadcastReceiver {

	final MainActivity activity;

	MainBroadcastReceiver(MainActivity activity) {
		this.activity = activity;
	}

	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		DebugLog.logNim("action: " + action);
		if ("com.fennevo.qzl.updateuser".equals(action)) {
			// Tab fragments are created only when their tab is first picked, so a tab not yet
			// opened is skipped.
			if (this.activity.mineFragment != null)
				((MineFragment) this.activity.mineFragment).refreshProfile();
			return;
		}
		if (("com.fennevo.qzl.updateconversation".equals(action))
				&& (this.activity.recentFragment != null)) {
			((RecentContactsFragment) this.activity.recentFragment)
					.myRefreshMessages();
			return;
		}
	}
}
