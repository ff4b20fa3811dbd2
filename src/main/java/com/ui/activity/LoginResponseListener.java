/*
 * Handles the account login reply. A missing user or token dismisses the progress dialog and asks
 * the user to retry. Otherwise a new thread asks the activity to start IM login for the user, and
 * the dialog stays shown.
 */
package com.ui.activity;

import com.custom.cbean.User;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class LoginResponseListener implements ResponseListener {

	final LoginActivity activity;

	LoginResponseListener(LoginActivity activity) {
		this.activity = activity;
	}

	public void onErrorResponse(ApiResponse response) {
		ProgressHelper.dismissSafely(this.activity.mHandler);
		ToastUtils.showToast(this.activity.mContext,
				response.getMessage());
	}

	public void onSuccessResponse(Object result) {
		User user = (User) result;
		if ((user == null) || (user.token == null)) {
			ProgressHelper.dismissSafely(this.activity.mHandler);
			ToastUtils.showToast(this.activity.mContext, "登录失败,请重试!");
		} else {
			new LoginThread(this, new LoginUserRunnable(this, user))
					.start();
		}
	}
}
