/*
 * Pull-to-refresh container that also adds load-more to a child ListView. onLayout finds the list,
 * registers this view as its scroll listener and attaches a collapsed footer. Touch dispatch
 * records where a gesture starts and moves. On finger-up or on each scroll, canLoadMore decides
 * whether to call the load listener. setLoading changes the loading flag, footer height and
 * enabled state together, and callers can end loading or refreshing by posting through a Handler.
 */
package com.custom.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.custom.adapter.CancellableHandler;
import com.custom.lib.R;

/**
 * 封装listview控件，带刷新
 * 
 */
@SuppressLint("InlinedApi")
public class MyRefreshLayout extends SwipeRefreshLayout implements
		AbsListView.OnScrollListener {
	/**
	 * The list is the child ListView and is found on first layout. Load-more fires when the last row
	 * is visible and the finger has moved up by at least the touch slop.
	 */
	private OnListScrollStateListener scrollStateListener;// 滚动状态监听
	private OnLoadListener loadListener;// 加载事件
	private OnListScrollListener scrollListener;// 滚动事件
	private ListView listView;
	/**
	 * While true, canLoadMore is false, so one pull starts at most one load until setLoading
	 * clears the flag.
	 */
	private boolean loading = false;
	private boolean loadable = true;
	/**
	 * When true, dispatchTouchEvent does not pass events on and reports them as handled.
	 */
	boolean touchDisabled = false;
	boolean colorsSet = false;
	/**
	 * Raw screen Y of the last ACTION_DOWN and ACTION_MOVE. Both are reset to 0 when loading ends.
	 */
	private int downY;
	private int moveY;
	private int touchSlop;

	private float totalDx;
	private float totalDy;
	private float lastX;
	private float lastY;

	private View footerView;

	public MyRefreshLayout(Context context) {
		this(context, null);
	}

	public MyRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		footerView = LayoutInflater.from(context).inflate(
				R.layout.listview_footer, null, false);
		// Load-more stays off until a caller enables it with setLoadable(true).
		setLoadable(false);
	}

	private void initListView() {
		// SwipeRefreshLayout adds its spinner as a child first, so the list is looked up among all
		// children.
		for (int i = 0; i < getChildCount() && listView == null; i++) {
			View child = getChildAt(i);
			if (child instanceof ListView) {
				listView = ((ListView) child);
				listView.setOnScrollListener(this);
				listView.addFooterView(footerView);
				// 默认隐藏子项布局
				hideFooter();
			}
		}
	}

	/**
	 * Same as the handler-less branch of setLoading, except that touchDisabled is left unchanged.
	 */
	void updateLoading(boolean loading) {
		this.loading = loading;
		setEnabled(!loading);
		if (this.loading) {
			showFooter();
		} else {
			hideFooter();
			downY = 0;
			moveY = 0;
		}
	}

	private void hideFooter() {
		if (!isInEditMode()) {
			LinearLayout layout = (LinearLayout) footerView
					.findViewById(R.id.lineFooterMain);
			if (layout != null) {
				LinearLayout.LayoutParams showLayoutParams = (LinearLayout.LayoutParams) layout
						.getLayoutParams();
				// The footer stays attached to the list and is only collapsed to zero height;
				// showFooter restores WRAP_CONTENT.
				showLayoutParams.height = 0;
				layout.setLayoutParams(showLayoutParams);
			}
		}
	}

	private void showFooter() {
		LinearLayout layout = (LinearLayout) footerView
				.findViewById(R.id.lineFooterMain);
		LinearLayout.LayoutParams showLayoutParams = (LinearLayout.LayoutParams) layout
				.getLayoutParams();
		showLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		layout.setLayoutParams(showLayoutParams);
	}

	/**
	 * 方法：是否可以加载更多<br>
	 * 功能：在相应的情况下才显示加载更多<br>
	 * 参数：<br>
	 * 返回：
	 */
	private boolean canLoadMore() {
		return loadable && isEnabled() && !isRefreshing() && isAtListBottom()
				&& !loading && isPullDistanceEnough();
	}

	private boolean isAtListBottom() {
		// True only when the last visible position equals the last index of the adapter that
		// ListView reports. With no list or no adapter yet, it is false.
		return listView != null
				&& listView.getAdapter() != null
				&& listView.getLastVisiblePosition() == listView.getAdapter()
						.getCount() - 1;
	}

	private boolean isPullDistanceEnough() {
		// Raw Y grows downward, so a finger moving up makes this positive. A down at 800 and a
		// last move at 760 give 40, which passes if the scaled touch slop is 40 or less.
		return downY - moveY >= touchSlop;
	}

	private void triggerLoad() {
		if (loadListener != null) {
			// Loading is set before onLoad runs, so scroll callbacks fired during the load cannot
			// start another one. Without a listener, nothing happens.
			setLoading(null, true);
			loadListener.onLoad();
		}
	}

	/**
	 * 方法：停止刷新<br>
	 * 功能：通过Handler在其线程中执行<br>
	 */
	public void postToHandler(Handler handler) {

		// handler must not be null. The stop task runs on the handler's thread, through
		// postIfNotCancelled for a CancellableHandler and a plain post otherwise.
		if (handler instanceof CancellableHandler) {
			((CancellableHandler) handler)
					.postIfNotCancelled(new RefreshStopRunnable(this));
		} else {
			handler.post(new RefreshStopTask(this));
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Positions are recorded before the event reaches children, so the gesture is tracked even
		// when the list consumes it.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			moveY = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_UP:

			if (canLoadMore()) {
				triggerLoad();
			}
			break;
		default:
			break;
		}
		// Exceptions thrown by the normal dispatch are swallowed, and the event then counts as
		// handled.
		boolean result = true;
		if (!touchDisabled) {
			try {
				result = super.dispatchTouchEvent(event);
			} catch (Exception e) {
				// ignore
			}
		}
		return result;
	}

	/**
	 * 方法：拦截处理<br>
	 * 功能：<br>
	 * 参数：<br>
	 * 返回：
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			totalDy = 0;
			totalDx = 0;
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float x = event.getX();
			final float y = event.getY();
			final float dx = x - lastX;
			final float dy = y - lastY;
			totalDx += Math.abs(dx);
			totalDy += Math.abs(dy);
			lastX = x;
			lastY = y;

			// A gesture with more horizontal than vertical travel is never taken from the child.
			// Example: moves of (5,2) then (4,3) give totals of 9 and 5, so false is returned.
			if (totalDx > totalDy)
				return false;
			break;

		default:
			break;
		}
		return super.onInterceptTouchEvent(event);
	}

	/**
	 * 方法：布局<br>
	 * 功能：<br>
	 * 参数：<br>
	 * 返回：
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The child list may not exist yet, so the lookup is retried on each layout until it
		// succeeds. The spinner colours are set only once.
		if (listView == null) {
			initListView();
		}
		if (!colorsSet)// 没有设置颜色
		{
			colorsSet = true;
			setColorSchemeResources(android.R.color.holo_blue_bright,
					android.R.color.holo_green_light,
					android.R.color.holo_orange_light,
					android.R.color.holo_red_light);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
		// Also checked on scroll, so a list still moving after the finger lifts can start the load
		// once the last row appears.
		if (canLoadMore()) {
			triggerLoad();
		}
	}

	/**
	 * 方法：是否加载下拉控件<br>
	 * 功能：如果无加载数据到列表控件，则不加载<br>
	 * 参数：true-加载，false-不加载<br>
	 * 返回：
	 */
	public void setLoadable(boolean loadable) {
		this.loadable = loadable;

	}

	/**
	 * 方法：是否处于加载状态<br>
	 * 功能：加载时显示加载状态<br>
	 */
	public void setLoading(Handler handler, boolean loading) {
		touchDisabled = false;
		// A null handler applies the change at once on the calling thread. Otherwise the change is
		// posted, through postIfNotCancelled for a CancellableHandler. touchDisabled is cleared in
		// both cases.
		if (handler == null) {
			this.loading = loading;
			// 避免用户在加载时刷新
			setEnabled(!this.loading);
			if (this.loading) {
				showFooter();
			} else {
				hideFooter();
				downY = 0;
				moveY = 0;
			}
		} else {

			if (handler instanceof CancellableHandler) {
				((CancellableHandler) handler)
						.postIfNotCancelled(new DelayedRefreshRunnable(this,
								loading));
			} else {
				handler.post(new DelayedRefreshTask(this, loading));
			}
		}
	}

	public void setOnLoadListener(OnLoadListener loadListener) {
		this.loadListener = loadListener;

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollStateListener != null) {
			scrollStateListener.onScrollStateChanged(view, scrollState);
		}
	}

	public void setMyOnScrollStateChanged(
			OnListScrollStateListener scrollStateListener) {
		this.scrollStateListener = scrollStateListener;

	}

	public void setListViewOnScrollInterface(OnListScrollListener listener) {
		scrollListener = listener;

	}
}
