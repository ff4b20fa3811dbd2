/*
 * Holds the four child views of one calendar cell, cached by CalendarGridAdapter in the cell's tag
 * for reuse.
 */
package com.ui.widget;

import android.widget.ImageView;
import android.widget.TextView;

class CalendarViewHolder {

	final CalendarGridView gridView;

	ImageView prizeIcon;
	ImageView signedIcon;
	TextView dayLabel;
	ImageView lastDayIcon;

	CalendarViewHolder(CalendarGridView gridView) {
		this.gridView = gridView;
	}

}
