/*
 * Holds one string row's title and icon. It tags the icon with itself and routes the icon's clicks
 * to the owning adapter, whose onClick reads that tag.
 */
package com.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class StringListViewHolder extends RecyclerView.ViewHolder {
	TextView title;
	ImageView icon;

	int position;

	final StringListAdapter owner;

	public StringListViewHolder(StringListAdapter owner, View itemView) {
		super(itemView);

		this.owner = owner;

		title = (TextView) itemView.findViewById(R.id.txt_name);
		icon = (ImageView) itemView.findViewById(R.id.img_avatar);

		icon.setOnClickListener(owner);
		icon.setTag(this);

	}
}
