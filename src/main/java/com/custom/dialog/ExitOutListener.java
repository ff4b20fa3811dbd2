/*
 * Attached by ExitDialog to its out button; it reads the callback field at click time, so it uses
 * whatever was set last.
 */
package com.custom.dialog;

import android.view.View;

/**
 * Dismisses, then calls callback with no arguments.
 */
class ExitOutListener implements View.OnClickListener {
	
	final ExitDialog dialog;

	ExitOutListener(ExitDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.callback != null) {
			dialog.callback.callback();
		}
	}
}
