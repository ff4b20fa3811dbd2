/*
 * OK-button listener for UpgradeDialog: runs okCallback if set, then dismisses, even when no
 * callback exists.
 */
package com.custom.dialog;

import android.view.View;

class UpgradeOkListener implements View.OnClickListener {

	final UpgradeDialog dialog;

	UpgradeOkListener(UpgradeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.okCallback != null)
			dialog.okCallback.onOk();
		dialog.dismiss();
	}
}
