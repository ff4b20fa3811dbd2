/*
 * Supplies one grid cell per SignConstellation in the grid view's constellations list, inflated
 * from item_constellation and showing its name and icon resource.
 */
package com.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.SignConstellation;

class ConstellationGridAdapter extends BaseAdapter {

	final ConstellationGridView gridView;

	ConstellationGridAdapter(ConstellationGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public int getCount() {
		// Null and empty lists both give a count of zero.
		return (gridView.constellations == null || gridView.constellations.isEmpty()) ? 0 : gridView.constellations.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConstellationViewHolder holder;
		// New cells have their two child views looked up once and kept in a holder tag; recycled
		// cells reuse that holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(gridView.context).inflate(R.layout.item_constellation, null);
			holder = new ConstellationViewHolder(gridView);
			holder.nameLabel = (TextView) convertView.findViewById(R.id.tv_label);
			holder.iconView = (ImageView) convertView.findViewById(R.id.cv_icon);
			convertView.setTag(holder);
		} else {
			holder = (ConstellationViewHolder) convertView.getTag();
		}

		// Label text and icon are both set on every bind, so a recycled cell never shows a
		// previous item's data.
		SignConstellation constellation = (SignConstellation) gridView.constellations.get(position);
		holder.nameLabel.setText(constellation.name);
		holder.iconView.setImageResource(constellation.resourceId);
		return convertView;
	}

}
