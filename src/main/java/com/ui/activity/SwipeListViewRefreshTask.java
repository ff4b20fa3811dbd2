/*
 * Delayed body of the SwipeListView refresh: it empties the shared list, resets pageNo to 0 and
 * refills a first page. Then it ends the refresh and updates the load-more state.
 */
package com.ui.activity;

class SwipeListViewRefreshTask implements Runnable {

    final SwipeListViewRefreshCallback parent;

    SwipeListViewRefreshTask(SwipeListViewRefreshCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // 清空列表数据
        parent.activity.items.clear();
        //重置页码
        parent.activity.pageNo = 0;
        //模拟从服务器得到新数据,每页添加
        for (int i = 0; i < 17; i++) {
            // The loop adds exactly 17 rows, labelled 0 to 16.
            parent.activity.items.add(new String("  SwipeListView item  -" + i));
        }
        //通知数据改变了
        parent.activity.adapter.notifyDataSetChanged();
        //刷新完毕
        parent.activity.loader.refreshComplete();

        // Set after refreshComplete, with the value 91 passed as given.
        parent.activity.loader.setLoadMoreState(91);
    }
}
