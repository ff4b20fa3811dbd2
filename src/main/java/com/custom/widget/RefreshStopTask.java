/*
 * Running it clears touchDisabled on the layout, then turns refreshing off, then sets the layout
 * enabled.
 */
package com.custom.widget;

class RefreshStopTask implements Runnable {
    final MyRefreshLayout refreshLayout;

    RefreshStopTask(MyRefreshLayout host) {
        this.refreshLayout = host;
    }

    public void run() {
        this.refreshLayout.touchDisabled = false;
        this.refreshLayout.setRefreshing(false);
        this.refreshLayout.setEnabled(true);
    }
}
