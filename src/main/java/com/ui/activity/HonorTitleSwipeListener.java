/*
 * Swipe listener on the title list whose two callbacks both do nothing.
 */
package com.ui.activity;

class HonorTitleSwipeListener implements com.baoyz.swipemenulistview.h {

	final HonorTitleActivity activity;

	HonorTitleSwipeListener(HonorTitleActivity activity) {
		this.activity = activity;
	}

	public void a(int position) {
	}

	public void b(int position) {
	}
}
