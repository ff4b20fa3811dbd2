/*
 * Swipe-to-refresh handler for the album list that reloads the rooms.
 */
package com.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class AlbumListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final AlbumListActivity activity;

	AlbumListRefreshListener(AlbumListActivity activity) {
		this.activity = activity;
	}

	public void onRefresh() {
		// Disables the layout first so further pulls are ignored while this load runs.
		this.activity.refreshLayout.setEnabled(false);
		this.activity.loadRooms(true, 0);
	}
}
