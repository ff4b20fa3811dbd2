package com.ui.activity;

import android.support.v4.view.ViewPager;

/**
 * Moves the page indicator to the selected guide page.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateIndicator(activity.pages.size(), position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
