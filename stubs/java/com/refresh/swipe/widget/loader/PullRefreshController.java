// Stands in for the swipe-refresh library's PullRefreshController: pull-to-refresh on a SwipeRefreshLayout, and load-more when the user scrolls its list (ListView or RecyclerView) to the end.
package com.refresh.swipe.widget.loader;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.swipe.refresh.core.loadmore.OnLoadMoreListener;
import com.swipe.refresh.core.pull.OnRefreshListener;
import com.swipe.refresh.core.recycler.LoadMoreAdapter;

public class PullRefreshController {
    /** setLoadMoreState codes: 19 = no more data; any other code = more may come. */
    private static final int NO_MORE = 19;
    private static final int IDLE = 0;
    private static final int LOADING = 1;
    private final SwipeRefreshLayout layout;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = IDLE;
    private TextView listFooter;
    private LoadMoreAdapter recyclerAdapter;

    public PullRefreshController(SwipeRefreshLayout layout) {
        this.layout = layout;
        layout.setOnRefreshListener(new PullRefresh());
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ListView) {
                attach((ListView) child);
            } else if (child instanceof RecyclerView) {
                attach((RecyclerView) child);
            }
        }
        showState();
    }

    /** A pull on the layout refreshes through the listener set. */
    private final class PullRefresh implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        }
    }

    private void attach(ListView list) {
        listFooter = new TextView(list.getContext());
        listFooter.setGravity(Gravity.CENTER);
        listFooter.setPadding(0, 24, 0, 24);
        list.addFooterView(listFooter, null, false);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (scrollState != SCROLL_STATE_IDLE && first + visible >= total) {
                    loadMore();
                }
            }
        });
    }

    private void attach(RecyclerView list) {
        if (list.getAdapter() instanceof LoadMoreAdapter) {
            recyclerAdapter = (LoadMoreAdapter) list.getAdapter();
        }
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                View last = view.getChildAt(view.getChildCount() - 1);
                if (dy > 0 && last != null
                        && view.getChildAdapterPosition(last) == view.getAdapter().getItemCount() - 1) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        if (state == IDLE && loadMoreListener != null && !layout.isRefreshing()) {
            state = LOADING;
            showState();
            loadMoreListener.onLoadMore();
        }
    }

    private void showState() {
        String text = state == LOADING ? "正在加载…" : state == NO_MORE ? "没有更多了" : "上拉加载更多";
        if (listFooter != null) {
            listFooter.setText(text);
        }
        if (recyclerAdapter != null) {
            recyclerAdapter.setFooterText(text);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Shows the refresh spinner and refreshes, as a pull would. */
    public void autoRefresh() {
        layout.setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void refreshComplete() {
        layout.setRefreshing(false);
    }

    public void setLoadMoreState(int loadMoreState) {
        state = loadMoreState == NO_MORE ? NO_MORE : IDLE;
        showState();
    }
}
