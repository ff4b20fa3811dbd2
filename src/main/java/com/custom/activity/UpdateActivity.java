package com.custom.activity;

import android.support.v4.view.ViewPager;

/**
 * Page listener of UViewImgActivity: keeps the "< n of total >" text on the shown page.
 */
class UpdateActivity implements ViewPager.OnPageChangeListener {

    final UViewImgActivity activity;

    UpdateActivity(UViewImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateIndexText(activity.imageUrls.length, position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
