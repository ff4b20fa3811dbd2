// Stands in for the swipe-refresh library's row long-click listener.
package com.swipe.refresh.core.recycler;

import android.support.v7.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(LoadMoreAdapter adapter, RecyclerView.ViewHolder viewHolder, int position);
}
