/*
 * Click callback that opens the add/edit title screen in add mode, using 1001 both as the
 * PAGE_TYPE extra and as the request code for the result.
 */
package com.ui.activity;

import android.content.Intent;

import com.custom.adapter.ClickCallback;

class HonorTitleAddClickCallback implements ClickCallback {

	final HonorTitleActivity activity;

	HonorTitleAddClickCallback(HonorTitleActivity activity) {
		this.activity = activity;
	}

	public void callback(Object[] args) {
		Intent intent = new Intent(this.activity.mContext,
				HonorTitleAddOrEditActivity.class);
		intent.putExtra("PAGE_TYPE", 1001);
		this.activity.startActivityForResult(intent, 1001);
	}
}
