/*
 * Click listener that only dismisses the IMMenuPopupWindow it was created with; the popup uses it
 * for its cancel row.
 */
package com.ui.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener{

	final IMMenuPopupWindow popup;

	DismissClickListener(IMMenuPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
	 	popup.dismiss();
	}

}
