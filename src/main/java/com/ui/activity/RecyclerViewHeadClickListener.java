/*
 * Head-tap listener for the swipe-refresh RecyclerView demo. It shows a short toast with the
 * tapped row index, using the activity's context.
 */
package com.ui.activity;

import android.widget.Toast;

import com.ui.adapter.StringListListener;

class RecyclerViewHeadClickListener implements StringListListener {

    final RecyclerViewSwipeRefreshActivity activity;

    RecyclerViewHeadClickListener(RecyclerViewSwipeRefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object item, int index) {
        Toast.makeText(activity.mContext, "点击头像了：" + index, Toast.LENGTH_SHORT).show();
    }
}
