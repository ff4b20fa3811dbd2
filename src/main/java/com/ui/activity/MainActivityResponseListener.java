/*
 * On success, shows the industry fragment and then reselects the tab stored in selectedTabIcon.
 * Errors are ignored.
 */
package com.ui.activity;

import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class MainActivityResponseListener implements ResponseListener {

	final MainActivity activity;

	MainActivityResponseListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onErrorResponse(ApiResponse response) {
	}

	public void onSuccessResponse(Object result) {
		this.activity.showIndustryFragment();
		this.activity.tabBottom.selectTab(this.activity.selectedTabIcon);
	}
}
