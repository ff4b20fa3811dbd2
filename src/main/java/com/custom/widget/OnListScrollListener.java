/*
 * Callback contract receiving a list's first visible index, visible count and total count.
 */
package com.custom.widget;

import android.widget.AbsListView;

public interface OnListScrollListener {
    void onScroll(AbsListView absListView, int firstVisibleItem, int
            visibleItemCount, int totalItemCount);
}
