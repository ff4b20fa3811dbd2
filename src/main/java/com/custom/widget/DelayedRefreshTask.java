/*
 * Captures a refresh layout and a flag at construction; running it calls updateLoading on that
 * layout with the stored flag.
 */
package com.custom.widget;

class DelayedRefreshTask implements Runnable {
    final MyRefreshLayout refreshLayout;
    final boolean refreshing;

    DelayedRefreshTask(final MyRefreshLayout layout,
                       final boolean refreshing) {
        this.refreshLayout = layout;
        this.refreshing = refreshing;
    }

    public void run() {
        this.refreshLayout.updateLoading(this.refreshing);
    }
}
