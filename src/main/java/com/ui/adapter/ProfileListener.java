/*
 * Receives a tap on a profile row with its position and data.
 */
package com.ui.adapter;

public interface ProfileListener {
    void onItemAction(int position, Object data);
}
