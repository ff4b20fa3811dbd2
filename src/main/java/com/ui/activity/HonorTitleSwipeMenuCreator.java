/*
 * Builds the swipe menu for each title row. It adds three items in order, matching the three
 * indexes the menu-item listener handles. All three items share one ColorDrawable of rgb(224, 190,
 * 103) and the same pixel value; each gets its own drawable resource id.
 */
package com.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.custom.utils.ScreenUtils;

class HonorTitleSwipeMenuCreator implements SwipeMenuCreator {

	final HonorTitleActivity activity;

	HonorTitleSwipeMenuCreator(HonorTitleActivity activity) {
		this.activity = activity;
	}

	public void create(SwipeMenu menu) {
		ColorDrawable background = new ColorDrawable(Color.rgb(224,
				190, 103));
		// 50dp is converted to pixels once and passed to every item.
		int i = ScreenUtils.dpToPx(this.activity.mContext, 50.0F);
		SwipeMenuItem item1 = new SwipeMenuItem(
				this.activity.mContext);
		item1.a(background);
		item1.b(i);
		item1.a(2130837711);
		menu.a(item1);
		SwipeMenuItem item2 = new SwipeMenuItem(
				this.activity.mContext);
		item2.a(background);
		item2.b(i);
		item2.a(2130837792);
		menu.a(item2);
		SwipeMenuItem item3 = new SwipeMenuItem(
				this.activity.mContext);
		item3.a(background);
		item3.b(i);
		item3.a(2130837712);
		menu.a(item3);
	}
}
