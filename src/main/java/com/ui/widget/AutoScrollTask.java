/*
 * Advances the ViewPagerSign one page and reposts itself on its handler, repeating every 5000 ms.
 */
package com.ui.widget;

class AutoScrollTask implements Runnable {

	final ViewPagerSign viewPagerSign;
	
	AutoScrollTask(ViewPagerSign viewPagerSign) {
		this.viewPagerSign = viewPagerSign;
	}

	@Override
	public void run() {
		if (viewPagerSign.viewPager != null) {
			int pageSize = viewPagerSign.pageViews.size();
			// Wraps around: with 3 pages, page 2 becomes (2 + 1) % 3 = 0.
			viewPagerSign.currentPage = (viewPagerSign.currentPage + 1) % pageSize;
			viewPagerSign.viewPager.setCurrentItem(viewPagerSign.currentPage);
			viewPagerSign.handler.postDelayed(this, 5000);
		}
	}
}
