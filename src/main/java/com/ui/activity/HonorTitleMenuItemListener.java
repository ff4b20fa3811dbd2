/*
 * Routes taps on a title row's swipe menu: index 0 asks to delete, 1 moves the title to the top
 * and 2 opens it for editing. Other indexes do nothing.
 */
package com.ui.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.custom.utils.DebugLog;
import com.custom.utils.ToastUtils;
import com.ui.dialog.ActionDialog;

class HonorTitleMenuItemListener implements com.baoyz.swipemenulistview.g {

	final HonorTitleActivity activity;

	HonorTitleMenuItemListener(HonorTitleActivity activity) {
		this.activity = activity;
	}

	private void confirmDelete(int position) {
		// Position 0 holds the top title, so deleting it is refused with a toast instead of a
		// dialog.
		if (position == 0) {
			ToastUtils.showToast(this.activity.mContext, "置顶头衔不能删除!");
		} else {
			ActionDialog dialog = new ActionDialog(
					this.activity.mContext);
			dialog.setMessageText("确定删除本条头衔吗?");
			dialog.setLeftListener(new HonorTitleDeleteConfirmCallback(
					this, position));
			dialog.show();
		}
	}

	public void a(int position, SwipeMenu menu,
			int index) {
		DebugLog.logTest("position: " + position + " index: " + index);
		switch (index) {
		case 0:
			confirmDelete(position);
			break;
		case 1:
			this.activity.moveToTop(position);
			break;
		case 2:
			this.activity.startEditActivity(position);
			break;
		default:
			break;
		}
	}
}
