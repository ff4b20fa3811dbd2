/*
 * Thread that runs the given task and keeps a reference to the IM login callback.
 */
package com.ui.activity;

class ImLoginThread extends Thread {
	final ImLoginCallback owner;

	ImLoginThread(ImLoginCallback owner, Runnable runnable) {
		super(runnable);
		this.owner = owner;
	}
}
