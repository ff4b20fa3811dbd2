/*
 * Click callback that closes the title list screen.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class HonorTitleFinishCallback implements ClickCallback {

	final HonorTitleActivity activity;

	HonorTitleFinishCallback(HonorTitleActivity activity) {
		this.activity = activity;
	}

	public void callback(Object[] args) {
		this.activity.finish();
	}
}
