/*
 * Shows a list of strings in a RecyclerView inside a SwipeRefreshLayout, with pull-to-refresh and
 * load-more. onCreate sets the layout, assigns mContext, finds the views, and then calls
 * setupList. setupList wraps a StringListAdapter over the shared items list in a LoadMoreAdapter
 * and attaches the wrapper. It then hands the SwipeRefreshLayout to a PullRefreshController, whose
 * refresh and load-more callbacks receive this activity and the wrapping adapter.
 */
package com.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.recycler.refresh.lib.controller.PullRefreshController;
import com.recycler.refresh.lib.widget.DividerItemDecoration;
import com.recycler.refresh.lib.widget.LoadMoreAdapter;
import com.custom.activity.BaseActivity;
import com.ui.adapter.StringListAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewSwipeRefreshActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private StringListAdapter adapter;
    PullRefreshController refreshHelper;
    /**
     * Package-visible, like items and refreshHelper, so the callback objects given this activity
     * in setupList can reach the page counter; it starts at 0.
     */
    int pageIndex = 0;
    List<String> items = new ArrayList<>();

    private void setupList() {
        // The inner adapter is built over the same items list the activity holds. The RecyclerView
        // receives only the LoadMoreAdapter wrapper.
        adapter = new StringListAdapter(items);
        LoadMoreAdapter loadMoreAdapter = new LoadMoreAdapter(adapter);
        recyclerView.setAdapter(loadMoreAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 0, 1, getResources().getColor(R.color.theme_base_dark)));
        refreshHelper = new PullRefreshController(swipeRefreshLayout);
        // The runnable is posted to the view's queue, so it runs on the main thread after onCreate
        // returns. By then the refresh and load-more listeners set below are already in place.
        swipeRefreshLayout.post(new RecyclerViewRefreshRunnable(this));
        refreshHelper.setOnRefreshListener(new RecyclerViewRefreshCallback(this, loadMoreAdapter));
        refreshHelper.setOnLoadMoreListener(new RecyclerViewLoadMoreCallback(this, loadMoreAdapter));
        // Item click and long-click listeners go on the wrapper, while the header listener below
        // goes on the inner StringListAdapter.
        loadMoreAdapter.setOnItemClickListener(new RecyclerViewItemClickListener(this));
        loadMoreAdapter.setOnItemLongClickListener(new RecyclerViewItemLongClickListener(this));
        adapter.setListener(new RecyclerViewHeadClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_refresh_recycler_view);
        // mContext must be set before setupList, which passes it to DividerItemDecoration.
        mContext = this;
        initViews();
        setupList();
    }

    private void initViews() {
        swipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh);
        recyclerView = (RecyclerView) this.findViewById(R.id.recyclerview);
        swipeRefreshLayout.setColorSchemeColors(Color.YELLOW);
    }
}
