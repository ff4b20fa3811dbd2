/*
 * Load-more listener for the SwipeListView demo. It posts a SwipeListViewLoadMoreTask to the
 * activity's handler to run one second later.
 */
package com.ui.activity;

import com.swipe.refresh.core.loadmore.OnLoadMoreListener;

class SwipeListViewLoadMoreCallback implements OnLoadMoreListener {

    final SwipeListViewActivity activity;

    SwipeListViewLoadMoreCallback(SwipeListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        //模拟加载更多请求，这里只是简单增加1条数据
        activity.mHandler.postDelayed(new SwipeListViewLoadMoreTask(this), 1000);
    }
}
