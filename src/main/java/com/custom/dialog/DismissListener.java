/*
 * Click listener that only dismisses its ListDialog; ListDialog attaches it to the cancel button.
 */
package com.custom.dialog;

import android.view.View;

class DismissListener implements View.OnClickListener {
	
	final ListDialog dialog;

	DismissListener(ListDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
