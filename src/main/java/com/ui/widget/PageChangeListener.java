/*
 * Keeps the ViewPagerSign's currentPage and dot indicator in step with the selected page; only
 * page selection is handled.
 */
package com.ui.widget;

import android.support.v4.view.ViewPager;

import com.fennevo.qzl.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final ViewPagerSign viewPagerSign;
	
	/**
	 * Index of the dot currently highlighted; starts at 0 to match the pager's first page.
	 */
	private int lastPage;

	PageChangeListener(ViewPagerSign viewPagerSign) {
		this.viewPagerSign = viewPagerSign;
		lastPage = 0;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		viewPagerSign.currentPage = position;
		// Resets the previous dot before highlighting the new one; position must index into the
		// three dots.
		viewPagerSign.dots.get(lastPage).setBackgroundResource(R.drawable.xn_shapt_dot_normal);
		viewPagerSign.dots.get(position).setBackgroundResource(R.drawable.xn_shapt_dot_selected);
		lastPage = position;
	}

}
