/*
 * Load-more listener that calls loadProfiles with false, the flag the list reply uses to append
 * rather than replace.
 */
package com.ui.activity;

import com.custom.widget.OnLoadListener;

class ManitoLoadMoreListener implements OnLoadListener {

	final ManitoActivity activity;

	ManitoLoadMoreListener(ManitoActivity activity) {
		this.activity = activity;
	}

	public void onLoad() {
		this.activity.loadProfiles(false);
	}
}
