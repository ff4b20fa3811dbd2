/*
 * Runnable that calls autoRefresh on the activity's refresh helper when run, for example after
 * being posted to a handler.
 */
package com.ui.activity;

class RecyclerViewRefreshRunnable implements Runnable {

    final RecyclerViewSwipeRefreshActivity activity;

    RecyclerViewRefreshRunnable(RecyclerViewSwipeRefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshHelper.autoRefresh();
    }
}
