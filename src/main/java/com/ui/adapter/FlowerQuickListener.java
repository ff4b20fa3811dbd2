/*
 * Receives a quick-flower row action with its position and item.
 */
package com.ui.adapter;

public interface FlowerQuickListener {
    void onItemAction(int position, Object item);
}
