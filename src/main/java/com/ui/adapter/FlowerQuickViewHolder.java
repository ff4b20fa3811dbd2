/*
 * Caches a quick-flower row's views plus the position and item that FlowerQuickAdapter last bound.
 */
package com.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FlowerQuickViewHolder {
	ImageView icon;
	TextView count;
	TextView title;
	
	Object item;
	int position;

	final FlowerQuickAdapter owner;

    FlowerQuickViewHolder(FlowerQuickAdapter owner) {
        this.owner = owner;
    }
}
