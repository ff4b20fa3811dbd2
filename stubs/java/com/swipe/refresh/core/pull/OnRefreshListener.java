// Stands in for the swipe-refresh library's OnRefreshListener: the user pulled the list down.
package com.swipe.refresh.core.pull;

public interface OnRefreshListener {
    void onRefresh();
}
