/*
 * List adapter for ListDialog that shows each item as a text row and reports the tapped row's item
 * back through the dialog's callback. Each row's holder is stored as the tag of both the row and
 * its label. Recycled rows therefore reuse the holder, and a click on the label can find the item
 * it currently shows.
 */
package com.custom.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.custom.adapter.ListAdapterBase;
import com.custom.cbean.CodeValue;
import com.custom.cenums.BaseEnum;
import com.custom.lib.R;

import java.util.List;

@SuppressLint("InflateParams")
class ItemAdapter<T> extends ListAdapterBase<T> {

	final ListDialog dialog;
	
	public ItemAdapter(ListDialog dialog, Context context, List<T> items) {
		super(context , items);
		this.dialog = dialog;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			holder = new ItemHolder(this);
			convertView = LayoutInflater.from(dialog.context).inflate(R.layout.item_commonlist, null);
			holder.label = (TextView) convertView.findViewById(R.id.tv_common_item);
			holder.label.setOnClickListener(this);

			// The label is the click target, so onClick reads the holder from the label's tag.
			holder.label.setTag(holder);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		// Rebinds on every call, so a recycled row reports the item now at its position.
		holder.item = items.get(position);
		
		// Only BaseEnum and CodeValue items set text; any other type keeps the recycled row's old
		// text.
		if (holder.item instanceof  BaseEnum) {
			BaseEnum baseEnum = (BaseEnum) holder.item;
			holder.label.setText(baseEnum.getName());
		}else if (holder.item instanceof  CodeValue) {
			CodeValue codeValue = (CodeValue) holder.item;
			holder.label.setText(codeValue.name);
		}
		
		return convertView;
	}

	/**
	 * Dismisses even when no callback is set; the callback gets the tapped item as its single
	 * argument.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		dialog.dismiss();
		if (dialog.callback != null) {
			ItemHolder holder = (ItemHolder) v.getTag();
			dialog.callback.callback(holder.item);
		}
	}
}
