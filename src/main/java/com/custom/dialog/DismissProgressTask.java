/*
 * Runnable that ShowProgressTask schedules to hide the progress dialog, passing that task's
 * handler to dismissSafely.
 */
package com.custom.dialog;

class DismissProgressTask implements Runnable {
	
	final ShowProgressTask progressTask;
	
	DismissProgressTask(ShowProgressTask progressTask){
		this.progressTask = progressTask;
	}

	@Override
	public void run() {
		ProgressHelper.dismissSafely(progressTask.poster);
		
	}
}
