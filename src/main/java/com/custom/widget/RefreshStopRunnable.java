/*
 * When run, allows touches on the refresh layout again, ends its refreshing state and re-enables
 * it, in that order.
 */
package com.custom.widget;

class RefreshStopRunnable implements Runnable {
    final MyRefreshLayout refreshLayout;

    RefreshStopRunnable(MyRefreshLayout host) {
        this.refreshLayout = host;
    }

    public void run() {
        refreshLayout.touchDisabled = false;
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
    }
}
