/*
 * Item click listener for the swipe-refresh RecyclerView demo. It answers a tap by showing a short
 * toast with the adapter position.
 */
package com.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.swipe.refresh.core.recycler.LoadMoreAdapter;
import com.swipe.refresh.core.recycler.OnItemClickListener;

class RecyclerViewItemClickListener implements OnItemClickListener {

    final RecyclerViewSwipeRefreshActivity activity;

    RecyclerViewItemClickListener(RecyclerViewSwipeRefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(LoadMoreAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        // The adapter and view holder go unused; only the position reaches the toast text.
        Toast.makeText(activity.mContext, "点击了：" + position, Toast.LENGTH_SHORT).show();
    }
}
