/*
 * Click callback that takes a Profile as its first argument and, when it is non-null, writes that
 * profile's flower count into the activity's count label.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.cbean.Profile;

class AccountFlowersCallback implements ClickCallback {

	final AccountActivity activity;

	AccountFlowersCallback(AccountActivity activity) {
		this.activity = activity;
	}

	public void callback(Object[] args) {
		Profile profile = (Profile) args[0];
		if (profile != null)
			this.activity.flowerCountView.setText("数量 " + profile.flowers);
	}
}
