/*
 * Opens the edit screen for the tapped title, passing the list position through to the activity.
 */
package com.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class HonorTitleItemClickListener implements AdapterView.OnItemClickListener {

	final HonorTitleActivity activity;

	HonorTitleItemClickListener(HonorTitleActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		this.activity.startEditActivity(position);
	}
}
