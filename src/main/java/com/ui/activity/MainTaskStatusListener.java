/*
 * Stores the task-finished flag from the server and shows the recent-contacts tips view only while
 * the task is unfinished. Errors and empty replies change nothing.
 */
package com.ui.activity;

import com.netease.nim.uikit.recent.RecentContactsFragment;
import com.custom.utils.PrefsUtils;
import com.fennevo.qzl.bean.TaskStatus;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class MainTaskStatusListener implements ResponseListener {

	final MainActivity activity;

	MainTaskStatusListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onErrorResponse(ApiResponse response) {
	}

	public void onSuccessResponse(Object result) {
		TaskStatus taskStatus = (TaskStatus) result;
		if ((taskStatus != null) && (taskStatus.content != null)) {
			PrefsUtils.putBoolean(this.activity.context, "isFinishTask",
					taskStatus.content.status);
			// recentFragment must already exist here, because it is cast and used without a null
			// check.
			if (taskStatus.content.status)
				((RecentContactsFragment) this.activity.recentFragment).getMyView()
						.setTipsViewVisible(false);
			else
				((RecentContactsFragment) this.activity.recentFragment)
						.getMyView().setTipsViewVisible(true);
		}
	}
}
