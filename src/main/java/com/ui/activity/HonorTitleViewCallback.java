/*
 * Click callback that, when arguments are given, reads the id of the first argument as a View and
 * does nothing more with it.
 */
package com.ui.activity;

import android.view.View;

import com.custom.adapter.ClickCallback;
import com.custom.utils.ArgUtils;

class HonorTitleViewCallback implements ClickCallback {

	final HonorTitleActivity activity;

	HonorTitleViewCallback(HonorTitleActivity activity) {
		this.activity = activity;
	}

	public void callback(Object[] args) {
		if (!ArgUtils.isNullOrEmpty(args))
			((View) args[0]).getId();
	}
}
