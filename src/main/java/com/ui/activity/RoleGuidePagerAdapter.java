/*
 * Pager adapter for the role guide that serves the activity's prepared page views. Each page's key
 * object is the view itself, which is why isViewFromObject compares by identity.
 */
package com.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class RoleGuidePagerAdapter extends PagerAdapter {

    final RoleGuideActivity activity;

    public RoleGuidePagerAdapter(RoleGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
    }

    @Override
    public Object instantiateItem(View view, int position) {
        // The modulo keeps the index inside the page list; with 3 pages, position 4 gives page 1.
        // The same view is returned as the page key.
        try {
            ((ViewPager) view).addView(activity.pages.get(position % activity.pages.size()), 0);
        } catch (Exception e) {
        }

        return activity.pages.get(position % activity.pages.size());
    }
}
