/*
 * Pager adapter that shows the guide activity's page views, one per entry in its pages list, and
 * returns each view itself as the page key.
 */
package com.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePagerAdapter extends PagerAdapter {

	final GuideActivity activity;

	public GuidePagerAdapter(GuideActivity activity) {
		this.activity = activity;
	}

	public void destroyItem(View view, int position, Object object) {
	}

	public int getCount() {
		return this.activity.pages.size();
	}

	public Object instantiateItem(View view, int position) {
		// Adds the page view at child index 0. Any exception from addView is swallowed, so the
		// view is still returned.
		try {
			((ViewPager) view).addView(
					(View) this.activity.pages.get(position
							% this.activity.pages.size()), 0);
		} catch (Exception e) {
		}
		return this.activity.pages.get(position % this.activity.pages.size());
	}

	public boolean isViewFromObject(View view, Object object) {
		// An identity check is enough because instantiateItem returns the view itself as the key.
		return view == object;
	}
}
