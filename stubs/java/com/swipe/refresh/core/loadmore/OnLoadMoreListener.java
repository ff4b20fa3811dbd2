// Stands in for the swipe-refresh library's OnLoadMoreListener: the user scrolled to the end of the list.
package com.swipe.refresh.core.loadmore;

public interface OnLoadMoreListener {
    void onLoadMore();
}
