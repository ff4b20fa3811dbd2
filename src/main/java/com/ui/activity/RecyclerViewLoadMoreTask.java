/*
 * Delayed body of a simulated load-more: it appends one row, tells the adapter, updates the
 * load-more state and advances the page counter.
 */
package com.ui.activity;

class RecyclerViewLoadMoreTask implements Runnable {

    final RecyclerViewLoadMoreCallback parent;

    RecyclerViewLoadMoreTask(RecyclerViewLoadMoreCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        //模拟得到更多数据
        parent.activity.items.add(new String("RecyclerViewSwipe item  - add " + parent.activity.pageIndex));
        //通知数据改变了
        parent.adapter.notifyDataChanged();
        // Runs after the notify, with the value 19 passed as given. The row label read pageIndex
        // before the increment below, so pageIndex 2 gives "add 2" and then becomes 3.
        parent.activity.refreshHelper.setLoadMoreState(19);
        //增加当前页码
        parent.activity.pageIndex++;
    }
}
