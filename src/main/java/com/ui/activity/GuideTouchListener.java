/*
 * Touch handler on the guide pager that leaves the guide when the finger is lifted on the last
 * page. It always returns false, so the pager still gets the event and scrolls.
 */
package com.ui.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.fennevo.qzl.utils.AccountUtils;

class GuideTouchListener implements android.view.View.OnTouchListener {

	final GuideActivity activity;

	GuideTouchListener(GuideActivity activity) {
		this.activity = activity;
	}

	public boolean onTouch(View view, MotionEvent event) {
		// Action 0 is ACTION_DOWN and 1 is ACTION_UP. For example, a press at x=200 and a release
		// at 150 gives 50 > -10, so the guide closes; a release at 215 gives -15, so it stays.
		if (event.getAction() == 0)
			this.activity.scrollOffset = event.getX();
		// released on the last page: leave the guide
		else if (event.getAction() == 1
				&& 1 + this.activity.viewPager.getCurrentItem() == this.activity.pages
						.size()
				&& this.activity.scrollOffset - event.getX() > -10.0F) {
			// When isLoading is false the guide only closes; otherwise the launch intent is
			// started first.
			if (!this.activity.isLoading) {
				this.activity.finish();
				this.activity.overridePendingTransition(0, 0);
				return false;
			}
			Intent intent = AccountUtils
					.createLaunchIntent(this.activity.mContext);
			this.activity.startActivity(intent);
			this.activity.finish();
			this.activity.overridePendingTransition(0, 0);
		}
		return false;
	}
}
