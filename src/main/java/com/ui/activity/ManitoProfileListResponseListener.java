/*
 * Handles a page of profiles. A refresh replaces the activity's list, a load-more appends to it,
 * and the list is then redrawn. On error the loading view shows the message, with status 10001
 * passed as a flag.
 */
package com.ui.activity;

import com.custom.cbean.ProfileResult;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class ManitoProfileListResponseListener implements ResponseListener {

	final ManitoActivity activity;
	final boolean refresh;

	ManitoProfileListResponseListener(ManitoActivity activity,
			boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	public void onErrorResponse(ApiResponse response) {
		this.activity.pageLoading.setErrorByType(this.activity.mHandler,
				response.getMessage(),
				response.getStatusCode() == 10001);
		this.activity.setRefreshing(this.refresh);
	}

	public void onSuccessResponse(Object result) {
		this.activity.pageLoading.setError(this.activity.mHandler, null);
		this.activity.setRefreshing(this.refresh);
		// Load-more is switched off after every successful reply.
		this.activity.refreshLayout.setLoadable(false);
		ProfileResult profileResult = (ProfileResult) result;
		if (profileResult != null) {
			if (this.refresh) {
				this.activity.profiles = profileResult.content;
			} else {
				// Appending needs profiles to be set already, for example by an earlier refresh.
				this.activity.profiles.addAll(profileResult.content);
			}
			this.activity.refreshList();
		}
	}
}
