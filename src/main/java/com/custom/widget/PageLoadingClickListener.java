/*
 * Handles clicks on a PageLoading view: only while its tip is visible and a listener is set does
 * it hide the tip, switch back to loading and fire the callback.
 */
package com.custom.widget;

import android.view.View;

class PageLoadingClickListener implements View.OnClickListener {
	final PageLoading loading;

	PageLoadingClickListener(PageLoading loading) {
		this.loading = loading;
	}

	@Override
	public void onClick(View v) {
		if (loading.tipVisible && loading.lineLoadingClickListener != null) {
			loading.tipVisible = false;
			loading.setShowLoadding();
			loading.lineLoadingClickListener.callback();
		}
	}
}
