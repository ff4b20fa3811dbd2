/*
 * Task run from the loading screen. If the session is ready, it dispatches the incoming intent;
 * otherwise it starts the launch intent and closes the loading screen with no transition
 * animation.
 */
package com.ui.activity;

import android.content.Intent;

import com.fennevo.qzl.utils.AccountUtils;

class MainLoadingRunnable implements Runnable {

	final MainLoadingActivity activity;

	MainLoadingRunnable(MainLoadingActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if (this.activity.isSessionReady()) {
			this.activity.dispatchIntent();
		} else {
			Intent intent = AccountUtils
					.createLaunchIntent(this.activity.mContext);
			this.activity.startActivity(intent);
			this.activity.finish();
			this.activity.overridePendingTransition(0, 0);
		}
	}
}
