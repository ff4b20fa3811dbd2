/*
 * Caches the icon and name views of one constellation cell for reuse by ConstellationGridAdapter.
 */
package com.ui.widget;

import android.widget.ImageView;
import android.widget.TextView;

class ConstellationViewHolder {

	final ConstellationGridView gridView;

	ImageView iconView;
	TextView nameLabel;

	ConstellationViewHolder(ConstellationGridView gridView) {
		this.gridView = gridView;
	}

}
