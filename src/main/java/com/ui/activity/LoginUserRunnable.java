/*
 * Task run on the login thread that starts IM login in the activity for the returned user.
 */
package com.ui.activity;

import com.custom.cbean.User;

class LoginUserRunnable implements Runnable {
	final LoginResponseListener owner;
	final User user;

	LoginUserRunnable(LoginResponseListener owner,
			User user) {
		this.owner = owner;
		this.user = user;
	}

	public void run() {
		this.owner.activity.loginIm(this.user);
	}
}
