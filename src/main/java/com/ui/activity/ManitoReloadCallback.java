/*
 * Click callback that reloads the profile list as a refresh, replacing the current entries.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class ManitoReloadCallback implements ClickCallback {

	final ManitoActivity activity;

	ManitoReloadCallback(ManitoActivity activity) {
		this.activity = activity;
	}

	public void callback(Object[] args) {
		this.activity.loadProfiles(true);
	}
}
