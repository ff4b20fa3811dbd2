/*
 * Pull-to-refresh listener for the SwipeListView demo. It posts a SwipeListViewRefreshTask to the
 * activity's handler with a one-second delay.
 */
package com.ui.activity;

import com.swipe.refresh.core.pull.OnRefreshListener;

class SwipeListViewRefreshCallback implements OnRefreshListener {

    final SwipeListViewActivity activity;

    SwipeListViewRefreshCallback(SwipeListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        //模拟刷新请求，这里只是简单地将列表清空，重新添加数据
        activity.mHandler.postDelayed(new SwipeListViewRefreshTask(this), 1000);
    }
}
