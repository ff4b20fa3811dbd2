/*
 * A ViewPager that can turn off user paging: while disabled it doesn't intercept touches, ignores
 * arrow keys and holds a fake drag. Exceptions thrown by the superclass's touch handling are
 * swallowed and reported as unhandled.
 */
package com.custom.fragment;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ViewPagerCompat extends ViewPager {
	private boolean disableTouchEvent = false;

	public ViewPagerCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean isTouchSuccess = false;
		try {
			isTouchSuccess = super.onTouchEvent(ev);
		} catch (Exception iae) {
		}
		return isTouchSuccess;
	}

	@Override
	public boolean arrowScroll(int direction) {
		// Only left and right arrow moves are passed on, and only while enabled.
		if (!disableTouchEvent && (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT)) {
			return super.arrowScroll(direction);
		}
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (disableTouchEvent) {
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}

	public void setViewTouchMode(boolean isDisable) {
		// A fake drag starts or ends only when its state differs from the request, so repeat calls
		// don't begin or end it twice.
		if (isDisable && !isFakeDragging()) {
			beginFakeDrag();
		} else if (!isDisable && isFakeDragging()) {
			endFakeDrag();
		}
		disableTouchEvent = isDisable;
	}
}
