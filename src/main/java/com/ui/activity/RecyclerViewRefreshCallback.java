/*
 * Pull-to-refresh listener that simulates a reload. It posts a RecyclerViewRefreshTask on the
 * activity's handler to run one second later.
 */
package com.ui.activity;

import com.swipe.refresh.core.pull.OnRefreshListener;
import com.swipe.refresh.core.recycler.LoadMoreAdapter;

class RecyclerViewRefreshCallback implements OnRefreshListener {

    final RecyclerViewSwipeRefreshActivity activity;
    final LoadMoreAdapter adapter;

    RecyclerViewRefreshCallback(RecyclerViewSwipeRefreshActivity activity, LoadMoreAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    /**
     * Passing this gives the task both the activity and the adapter. The list is not touched until
     * the delay has passed.
     */
    @Override
    public void onRefresh() {
        //模拟刷新请求，这里只是简单地将列表清空，重新添加数据
        activity.mHandler.postDelayed(new RecyclerViewRefreshTask(this), 1000);
    }
}
