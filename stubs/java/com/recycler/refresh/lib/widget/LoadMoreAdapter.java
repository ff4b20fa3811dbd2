// Stands in for the recycler-refresh library's LoadMoreAdapter (the same adapter as the swipe-refresh one).
package com.recycler.refresh.lib.widget;

import android.support.v7.widget.RecyclerView;

public class LoadMoreAdapter extends com.swipe.refresh.core.recycler.LoadMoreAdapter {
    public LoadMoreAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
