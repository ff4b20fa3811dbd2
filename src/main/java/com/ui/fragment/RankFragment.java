/*
 * Ranking tab built on LazyFragment. It inflates a list with a header view, turns off load-more,
 * and sets refresh, load and retry callbacks that receive this fragment. loadData only logs and
 * writes "Fragment " plus page into the loading view.
 */
package com.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.custom.fragment.LazyFragment;
import com.custom.utils.DebugLog;
import com.custom.widget.MyRefreshLayout;
import com.custom.widget.PageLoading;
import com.fennevo.qzl.R;
import com.ui.widget.CustomListView;

public class RankFragment extends LazyFragment {
	private View rootView;
	private CustomListView listView;
	MyRefreshLayout refreshLayout;
	private PageLoading pageLoading;

	private boolean viewCreated;
	int page;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated against the container without attaching, since the fragment framework adds the
		// returned view itself.
		rootView = inflater.inflate(R.layout.fragment_ranking, container, false);

		initViews();

		// The flag is set before loadData so its check can pass during creation. Before this
		// point, loadData does nothing.
		viewCreated = true;
		loadData();

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void initViews() {
		listView = (CustomListView) rootView.findViewById(R.id.id_lv_common);
		pageLoading = (PageLoading) rootView.findViewById(R.id.id_pg_loading);
		refreshLayout = (MyRefreshLayout) rootView.findViewById(R.id.id_mrl_refresh);

		refreshLayout.setOnRefreshListener(new RankRefreshListener(this));

		// Load-more is turned off with setLoadable(false). The load listener is still registered.
		refreshLayout.setLoadable(false);
		refreshLayout.setOnLoadListener(new RankLoadListener(this));

		pageLoading.setLineLoadingClick(new RankReloadCallback(this));
		
		View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_rank_header, null);
		listView.addHeaderView(headerView);
	}

	// Runs only once the view exists and the page is visible to the user.
	@Override
	protected void loadData() {
		if (viewCreated && userVisible) {
			DebugLog.logTest("RankFragment: init");

			// page keeps its default of 0 unless it is set from outside, which gives "Fragment 0".
			pageLoading.setError(handler, "Fragment " + page);
		}
	}

	public void onLazyLoad() {
	}
}
