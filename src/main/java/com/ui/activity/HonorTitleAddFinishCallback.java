/*
 * Click callback that closes the add/edit title screen, doing nothing else.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class HonorTitleAddFinishCallback implements ClickCallback {

	final HonorTitleAddOrEditActivity activity;

	HonorTitleAddFinishCallback(HonorTitleAddOrEditActivity activity) {
		this.activity = activity;
	}

	public void callback(Object[] args) {
		this.activity.finish();
	}
}
