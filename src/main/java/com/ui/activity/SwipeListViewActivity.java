/*
 * Shows a list inside a pull-to-refresh layout and wires paging through a PullRefreshController.
 * onCreate inflates the layout, initViews looks up the refresh layout and list, and initData binds
 * the adapter to the items list and attaches the refresh and load-more listeners. The first
 * refresh is posted to the refresh layout, so it runs on the UI thread after the current setup.
 * Each helper receives this activity and shares its package-visible fields.
 */
package com.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.custom.activity.BaseActivity;
import com.refresh.swipe.widget.loader.PullRefreshController;

import java.util.ArrayList;
import java.util.List;

public class SwipeListViewActivity extends BaseActivity {
	private SwipeRefreshLayout refreshLayout;
	private ListView listView;
	/**
	 * The adapter is built over this same list object, so entries added here show up once the
	 * adapter is notified.
	 */
	List<String> items = new ArrayList<String>();
	SwipeListViewAdapter adapter;
	PullRefreshController loader;
	int pageNo = 0;

	/**
	 * 初始化布局
	 */
	private void initViews() {
		refreshLayout = findViewById(R.id.swipe_refresh_layout);
		listView = findViewById(R.id.swipe_target);
		// 改变加载显示的颜色
		refreshLayout.setColorSchemeColors(Color.BLUE);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		adapter = new SwipeListViewAdapter(this, this, items);
		listView.setAdapter(adapter);

		// 上拉刷新监听器初始化
		loader = new PullRefreshController(refreshLayout);
		// 首次刷新
		refreshLayout.post(new SwipeListViewRefreshRunnable(this));
		// 刷新监听器
		loader.setOnRefreshListener(new SwipeListViewRefreshCallback(this));
		//加载下页监听器
		loader.setOnLoadMoreListener(new SwipeListViewLoadMoreCallback(this));
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_swipelistview);
		// initViews must run first, because initData reads listView and refreshLayout and would
		// hit null fields otherwise.
		initViews();
		initData();
	}
	
	

}
