/*
 * Scroll listener for the team card member list. It redraws the member adapter whenever scrolling
 * comes to rest.
 */
package com.ui.activity;

import android.widget.AbsListView;

class TeamCardScrollListener implements AbsListView.OnScrollListener {

    final TeamCardActivity activity;

    TeamCardScrollListener(TeamCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the idle state triggers a redraw; fling and touch-scroll states are skipped.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            activity.memberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
