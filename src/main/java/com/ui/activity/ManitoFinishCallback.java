/*
 * Click callback that closes the activity.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class ManitoFinishCallback implements ClickCallback {

	final ManitoActivity activity;

	ManitoFinishCallback(ManitoActivity activity) {
		this.activity = activity;
	}

	public void callback(Object[] args) {
		this.activity.finish();
	}
}
