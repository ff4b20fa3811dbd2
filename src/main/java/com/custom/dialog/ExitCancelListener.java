package com.custom.dialog;

import android.view.View;

/**
 * Dismisses, then calls secondaryCallback (if set) with no arguments.
 */
class ExitCancelListener implements View.OnClickListener {
	
	final ExitDialog dialog;

	ExitCancelListener(ExitDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.secondaryCallback != null) {
			dialog.secondaryCallback.callback();
		}
	}
}
