/*
 * Receives a tapped string item and its list position.
 */
package com.ui.adapter;

public interface StringListListener {
	void onItemClick(Object item, int position);
}
