/*
 * Receives the result of the IM login started by the login screen. A success starts a background
 * thread for session setup and then tells the activity the login succeeded. A failure or an
 * exception dismisses the progress dialog and passes the stored future back to the activity.
 */
package com.ui.activity;

import com.custom.cbean.User;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

class ImLoginCallback implements RequestCallback {

	final LoginActivity activity;
	final String account;
	final AbortableFuture future;
	final String token;
	final User user;

	ImLoginCallback(LoginActivity activity,
			AbortableFuture future, String account,
			String token, User user) {
		this.activity = activity;
		this.future = future;
		this.account = account;
		this.token = token;
		this.user = user;
	}

	public void handleLoginSuccess(LoginInfo loginInfo) {
		// The thread runs in parallel, so onLoginSuccess may run before the post-login setup ends.
		new ImLoginThread(this, new ImLoginPostTask(this)).start();
		this.activity.onLoginSuccess(this.user);
	}

	public void onException(Throwable throwable) {
		ProgressHelper.dismissSafely(this.activity.mHandler);
		this.activity.handleLoginFuture(this.future);
	}

	public void onFailed(int code) {
		ProgressHelper.dismissSafely(this.activity.mHandler);
		this.activity.handleLoginFuture(this.future);
		// Codes 302 and 404 show a fixed string resource; any other code shows the raw code.
		if ((code == 302) || (code == 404))
			ToastUtils.showToast(this.activity.mContext,
					this.activity.mContext.getString(2131099811));
		else
			ToastUtils.showToast(this.activity.mContext, "IM登录失败: " + code);
	}

	public void onSuccess(Object result) {
		handleLoginSuccess((LoginInfo) result);
	}
}
