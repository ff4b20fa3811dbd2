// Stands in for the recycler-refresh library's PullRefreshController (the same controller as the swipe-refresh one).
package com.recycler.refresh.lib.controller;

import android.support.v4.widget.SwipeRefreshLayout;

public class PullRefreshController extends com.refresh.swipe.widget.loader.PullRefreshController {
    public PullRefreshController(SwipeRefreshLayout layout) {
        super(layout);
    }
}
