/*
 * Touch listener on the role guide pager. It records where a press starts and, on release over the
 * last page, starts the launch screen in place of the guide.
 */
package com.ui.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.fennevo.qzl.utils.AccountUtils;

class RoleGuideTouchListener implements View.OnTouchListener {

    final RoleGuideActivity activity;

    RoleGuideTouchListener(RoleGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The down X is stored on the activity for the comparison on release.
            activity.pageOffset = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // 判断是否是最后一页，并且是否向左滑动
            if (activity.viewPager.getCurrentItem() + 1 == activity.pages.size() && activity.pageOffset - event.getX() > -10) {
                // Reached on the last page when down X minus up X exceeds -10: down 300, up 100
                // gives 200 and leaves; down 100, up 115 gives -15 and stays.
                Intent intent = AccountUtils.createLaunchIntent(activity.mContext);
                activity.startActivity(intent);
                activity.finish();
                activity.overridePendingTransition(0, 0);    //取消动画
            }
        }

        // Returning false leaves the event unconsumed, so the ViewPager still handles the swipe
        // itself.
        return false;
    }
}
