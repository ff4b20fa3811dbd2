/*
 * Receives taps on a task row and on its receive button, along with the position and item.
 */
package com.ui.adapter;

public interface TaskActionListener {
    void onItemClicked(int position, Object taskInfo);
    void onReceiveClicked(int position, Object taskInfo);
}
