/*
 * Thread that runs the given task and keeps a reference to the login listener.
 */
package com.ui.activity;

class LoginThread extends Thread {
	final LoginResponseListener owner;

	LoginThread(LoginResponseListener owner,
			Runnable runnable) {
		super(runnable);
		this.owner = owner;
	}
}
