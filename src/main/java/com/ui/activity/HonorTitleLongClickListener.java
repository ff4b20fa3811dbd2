/*
 * Long-press listener on the title list that returns false, so the long press is never consumed
 * and normal handling continues.
 */
package com.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class HonorTitleLongClickListener implements AdapterView.OnItemLongClickListener {

	final HonorTitleActivity activity;

	HonorTitleLongClickListener(HonorTitleActivity activity) {
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView<?> parent,
			View view, int position, long id) {
		return false;
	}
}
