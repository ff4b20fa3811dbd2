/*
 * Shows a list of strings in a RecyclerView and reports taps on a row's icon to an optional
 * StringListListener. The holder records its position on each bind, and the icon's tag points back
 * at the holder, so onClick can look up the tapped string.
 */
package com.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.custom.adapter.ListRecyclerAdapter;

import java.util.List;

public class StringListAdapter extends ListRecyclerAdapter implements View.OnClickListener {
	private StringListListener listener;

	public StringListAdapter(List items) {
		super(items);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		StringListViewHolder holder = (StringListViewHolder) viewHolder;
		holder.position = position;

		String value = (String) items.get(position);
		holder.title.setText(value);
	}

	public void setListener(StringListListener listener) {
		this.listener = listener;
	}

	public StringListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		// The row is inflated against the parent but not attached, since RecyclerView attaches
		// item views itself.
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_friend, parent, false);
		StringListViewHolder viewHolder = new StringListViewHolder(this, v);
		return viewHolder;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_avatar:
				if (listener != null) {
					StringListViewHolder holder = (StringListViewHolder) v.getTag();
					// The item is read at the position recorded on the last bind, so the item and
					// position reported come from the same index.
					listener.onItemClick(items.get(holder.position), holder.position);
				}
				break;
		}
	}

}
