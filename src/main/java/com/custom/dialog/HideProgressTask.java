/*
 * Runnable that dismissSafely posts through a CancellableHandler to close the progress dialog.
 */
package com.custom.dialog;

final class HideProgressTask implements Runnable {
	@Override
	public void run() {
		ProgressHelper.dismissProgress();
	}
}
