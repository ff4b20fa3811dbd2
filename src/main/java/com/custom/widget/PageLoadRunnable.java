/*
 * Captures a PageLoading, a page key and a flag, and when run forwards the key and flag to
 * showTip.
 */
package com.custom.widget;

class PageLoadRunnable implements Runnable {
	final PageLoading loading;
	final String pageKey;
	final boolean flag;

	PageLoadRunnable(PageLoading loading, String pageKey, boolean flag) {
		this.loading = loading;
		this.pageKey = pageKey;
		this.flag = flag;
	}

	@Override
	public void run() {
		loading.showTip(pageKey, flag);
	}
}
