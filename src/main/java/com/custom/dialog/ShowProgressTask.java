/*
 * Runnable that shows the shared progress dialog with its message and switches it to a success
 * look by hiding the progress bar and showing the success image. It then posts a
 * DismissProgressTask on the same handler to run after delay milliseconds. The poster field is
 * package-private so DismissProgressTask can read it.
 */
package com.custom.dialog;

import android.content.Context;
import android.view.View;

import com.custom.adapter.CancellableHandler;
import com.custom.lib.R;

final class ShowProgressTask implements Runnable {
	final Context context;
	final boolean cancelable;
	final String message;
	final CancellableHandler poster;
	final int delay;

	ShowProgressTask(Context context, boolean cancelable, String message, CancellableHandler poster,
			int delay) {
		this.context = context;
		this.cancelable = cancelable;
		this.message = message;
		this.poster = poster;
		this.delay = delay;
	}

	@Override
	public void run() {
		ProgressHelper.showLoadingWithMessage(context, cancelable, message);

		// Skips the view changes if no dialog was shown; the dismissal is scheduled either way.
		if (ProgressHelper.progressDialog != null) {
			ProgressHelper.progressDialog.findViewById(R.id.processBar).setVisibility(View.GONE);
			ProgressHelper.progressDialog.findViewById(R.id.img_sucess)
					.setVisibility(View.VISIBLE);
		}

		poster.postDelayedTracked(new DismissProgressTask(this), delay);
	}
}
