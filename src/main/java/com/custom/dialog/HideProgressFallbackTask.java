/*
 * Runnable that dismissSafely posts to a plain Handler to close the progress dialog.
 */
package com.custom.dialog;

final class HideProgressFallbackTask implements Runnable {
	@Override
	public void run() {
		ProgressHelper.dismissProgress();
	}
}
