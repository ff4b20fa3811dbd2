/*
 * Holds a refresh layout and a boolean captured at construction, and when run passes that boolean
 * to the layout's updateLoading.
 */
package com.custom.widget;

class DelayedRefreshRunnable implements Runnable {
    final MyRefreshLayout refreshLayout;
    final boolean refreshing;

    DelayedRefreshRunnable(final MyRefreshLayout layout,
                           final boolean refreshing) {
        this.refreshLayout = layout;
        this.refreshing = refreshing;
    }

    public void run() {
        this.refreshLayout.updateLoading(this.refreshing);
    }
}
