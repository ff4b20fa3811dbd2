/*
 * Delayed body of the SwipeListView load-more: it adds one row, refreshes the adapter and
 * load-more state, and advances pageNo.
 */
package com.ui.activity;

class SwipeListViewLoadMoreTask implements Runnable {

    final SwipeListViewLoadMoreCallback parent;

    SwipeListViewLoadMoreTask(SwipeListViewLoadMoreCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        //模拟得到更多数据
        parent.activity.items.add(new String("  SwipeListView item  - add " + parent.activity.pageNo));
        //通知数据改变了
        parent.activity.adapter.notifyDataSetChanged();
        // The value 91 is passed as given. The label used pageNo before the increment below, so
        // pageNo 0 gives "add 0".
        parent.activity.loader.setLoadMoreState(91);
        //增加当前页码
        parent.activity.pageNo++;
    }
}
