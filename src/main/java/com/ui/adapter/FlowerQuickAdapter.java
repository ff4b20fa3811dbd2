/*
 * Binds FlowerQuick entries to list rows that show an icon, a count and a blessing text, and
 * passes row actions to an optional FlowerQuickListener. Each row is inflated once and keeps a
 * FlowerQuickViewHolder as its tag. Every getView call refreshes that holder's position and item,
 * so a later click reports the entry the row now shows.
 */
package com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.adapter.ListAdapterBase;
import com.fennevo.qzl.bean.FlowerQuick;

import java.util.List;

public class FlowerQuickAdapter extends ListAdapterBase {
	FlowerQuickListener listener;

	public FlowerQuickAdapter(Context context, List items, FlowerQuickListener listener) {
		super(context, items);
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FlowerQuickViewHolder holder = null;

		// Only a null convertView leads to inflation and view lookups; a recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_sendflower_quick, null);

			holder = new FlowerQuickViewHolder(this);

			holder.icon = (ImageView) convertView.findViewById(R.id.img_avatar);
			holder.title = (TextView) convertView.findViewById(R.id.txt_flowerquick_tip);
			holder.count = (TextView) convertView.findViewById(R.id.txt_name);

			convertView.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (FlowerQuickViewHolder) convertView.getTag();
		}

		holder.position = position;

		FlowerQuick flowerQuick = (FlowerQuick) items.get(position);
		holder.item = flowerQuick;

		holder.icon.setImageResource(flowerQuick.bitmapId);
		holder.count.setText(flowerQuick.flowerCount);
		holder.title.setText(flowerQuick.blessDesc);
		
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Clicks are dropped while no listener is set, and only a view with id btn_action is
		// forwarded.
		if (listener != null) {
			FlowerQuickViewHolder holder = (FlowerQuickViewHolder) v.getTag();

			switch (v.getId()) {
				case R.id.btn_action:
					listener.onItemAction(holder.position, holder.item);
					break;
			}
		}
	}

	
}
