/*
 * Cancel-button listener for UpgradeDialog: runs cancelCallback if set, then dismisses, so the
 * callback runs while the dialog is still showing.
 */
package com.custom.dialog;

import android.view.View;

class UpgradeCancelListener implements View.OnClickListener {

	final UpgradeDialog dialog;

	UpgradeCancelListener(UpgradeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.cancelCallback != null)
			dialog.cancelCallback.onCancel();
		dialog.dismiss();
	}
}
