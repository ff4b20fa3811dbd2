package com.ui.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the highlighted tab in step with the ViewPager page.
 */
class ChatroomListPageChangeListener implements ViewPager.OnPageChangeListener {
    final ChatroomListActivity activity;

    ChatroomListPageChangeListener(ChatroomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int id) {
        // Page 0 maps to tabOther and page 1 to tabMine. Other indices are ignored.
        switch (id) {
            case 0:
                activity.selectTab(activity.tabOther);
                break;
            case 1:
                activity.selectTab(activity.tabMine);
                break;
        }
    }
}
