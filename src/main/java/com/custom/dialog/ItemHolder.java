/*
 * View holder pairing one ItemAdapter row's label with its item.
 */
package com.custom.dialog;

import android.widget.TextView;

public class ItemHolder {
	final ItemAdapter adapter;
	TextView label;
	//当前行绑定的数据，点击时回传
	public Object item;
	
	public ItemHolder(ItemAdapter adapter) {
		this.adapter = adapter;
	}
}
