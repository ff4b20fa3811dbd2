/*
 * Cancel-button listener for ShareDialog; it only dismisses, with no callback.
 */
package com.custom.dialog;

import android.view.View;

class ShareCancelListener implements View.OnClickListener {

	final ShareDialog dialog;

	ShareCancelListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
