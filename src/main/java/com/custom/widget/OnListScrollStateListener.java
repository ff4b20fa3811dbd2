/*
 * Callback contract receiving a list view and its new scroll state value.
 */
package com.custom.widget;

import android.widget.AbsListView;

public interface OnListScrollStateListener {
    void onScrollStateChanged(AbsListView absListView, int scrollState);
}
