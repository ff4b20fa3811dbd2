package com.ui.activity;

import android.support.v4.view.ViewPager;

/**
 * The role guide has no page indicator, so page changes need no handling.
 */
class PagerChangeListener implements ViewPager.OnPageChangeListener {
    final RoleGuideActivity activity;

    PagerChangeListener(RoleGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
