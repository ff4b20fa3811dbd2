/*
 * Pull-to-refresh handler that disables further pulls and reloads the profile list from the start.
 */
package com.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class ManitoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final ManitoActivity activity;

	ManitoRefreshListener(ManitoActivity activity) {
		this.activity = activity;
	}

	public void onRefresh() {
		this.activity.refreshLayout.setEnabled(false);
		this.activity.loadProfiles(true);
	}
}
