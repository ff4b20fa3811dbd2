/*
 * Item-click handler for the menu list. It closes the popup, reports the tapped entry to the
 * popup's listener if one is set, then clears that entry's red dot through refreshItem.
 */
package com.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

class IMMenuItemClickListener implements AdapterView.OnItemClickListener {

	final IMMenuPopupWindow popup;
	final IMMenuAdapter adapter;

	IMMenuItemClickListener(IMMenuPopupWindow popup,IMMenuAdapter adapter) {
		this.popup = popup;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		popup.dismiss();
		if(popup.listener != null){
			// position indexes menuList directly because the adapter was built over that same
			// list.
			popup.listener.onSelected((IMMenuEnum) popup.menuList.get(position));
		}
		//刷新Item
		popup.refreshItem(adapter,position);
	}
}
