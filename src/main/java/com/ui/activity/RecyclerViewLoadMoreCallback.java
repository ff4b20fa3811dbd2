/*
 * Load-more listener that simulates a paged request. Instead of fetching, it posts a
 * RecyclerViewLoadMoreTask on the activity's handler.
 */
package com.ui.activity;

import com.swipe.refresh.core.loadmore.OnLoadMoreListener;
import com.swipe.refresh.core.recycler.LoadMoreAdapter;

class RecyclerViewLoadMoreCallback implements OnLoadMoreListener {

    final RecyclerViewSwipeRefreshActivity activity;
    final LoadMoreAdapter adapter;

    RecyclerViewLoadMoreCallback(RecyclerViewSwipeRefreshActivity activity, LoadMoreAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    /**
     * The task runs one second later on the handler's thread. Passing this lets the task reach
     * both the activity and the adapter.
     */
    @Override
    public void onLoadMore() {
        //模拟加载更多请求，这里只是简单增加1条数据
        activity.mHandler.postDelayed(new RecyclerViewLoadMoreTask(this), 1000);//延时1秒
    }
}
