// Stands in for the swipe-refresh library's row click listener.
package com.swipe.refresh.core.recycler;

import android.support.v7.widget.RecyclerView;

public interface OnItemClickListener {
    void onItemClick(LoadMoreAdapter adapter, RecyclerView.ViewHolder viewHolder, int position);
}
