/*
 * Runnable that calls autoRefresh on the activity's loader when it runs.
 */
package com.ui.activity;

class SwipeListViewRefreshRunnable implements Runnable {

    final SwipeListViewActivity activity;

    SwipeListViewRefreshRunnable(SwipeListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loader.autoRefresh();
    }
}
