/*
 * Callbacks to open, close, update or remove a list item, given its position and data.
 */
package com.custom.adapter;

public interface ItemActionListener {
    void onItemOpen(int position, Object data);

    void onItemClose(int position, Object data);

    void onItemUpdate(int position, Object data);

    void onItemRemove(int position, Object data);
}
