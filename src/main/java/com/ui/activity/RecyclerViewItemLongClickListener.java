/*
 * Long-press listener for the swipe-refresh RecyclerView demo. It shows a short toast with the
 * pressed position instead of opening anything.
 */
package com.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.swipe.refresh.core.recycler.LoadMoreAdapter;
import com.swipe.refresh.core.recycler.OnItemLongClickListener;

class RecyclerViewItemLongClickListener implements OnItemLongClickListener {

    final RecyclerViewSwipeRefreshActivity activity;

    RecyclerViewItemLongClickListener(RecyclerViewSwipeRefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(LoadMoreAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        // The adapter and view holder go unused; only the position reaches the toast text.
        Toast.makeText(activity.mContext, "长按了：" + position, Toast.LENGTH_SHORT).show();
    }
}
