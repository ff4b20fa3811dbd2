/*
 * Click callback that opens the activity's picker with the options the activity builds in
 * getOptions.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class HonorTitleAddSaveCallback implements ClickCallback {

	final HonorTitleAddOrEditActivity activity;

	HonorTitleAddSaveCallback(HonorTitleAddOrEditActivity activity) {
		this.activity = activity;
	}

	public void callback(Object[] args) {
		this.activity.showPicker(this.activity.getOptions());
	}
}
