/*
 * Stores a PageLoading with a page key and flag; its run method hands that key and flag to
 * showTip.
 */
package com.custom.widget;

class PageLoadTask implements Runnable {
	final PageLoading loading;
	final String pageKey;
	final boolean flag;

	PageLoadTask(PageLoading loading, String pageKey, boolean flag) {
		this.loading = loading;
		this.pageKey = pageKey;
		this.flag = flag;
	}

	@Override
	public void run() {
		loading.showTip(pageKey, flag);
	}
}
