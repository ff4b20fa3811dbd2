package com.ui.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page per view given to ViewPagerSign.setPages.
 */
class SignPagerAdapter extends PagerAdapter {
    final ViewPagerSign pager;

    SignPagerAdapter(ViewPagerSign pager) {
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return pager.pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pager.pageViews.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
