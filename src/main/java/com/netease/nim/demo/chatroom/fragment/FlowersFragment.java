/*
 * Fetches the flower gift ranking for the current chat room and shows it in a list with a header
 * row, pull-to-refresh and a page-loading state for errors and empty results. onCreateView
 * inflates mView, then onActivityCreated sets handler and context and wires the views, so getData
 * is only usable after both have run. A fetch can be started by onCurrent, by a pull, or by
 * tapping the loading widget. A successful response replaces mList, and initAdapter builds the
 * adapter once or feeds it the new items. getUnit and getEmptyTip are package-private hooks that
 * select the ranking and its empty message.
 */
package com.netease.nim.demo.chatroom.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.custom.adapter.ClickCallback;
import com.custom.widget.MyRefreshLayout;
import com.custom.widget.OnLoadListener;
import com.custom.widget.PageLoading;
import com.netease.nim.demo.R;
import com.netease.nim.demo.chatroom.activity.ChatRoomActivity;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.fennevo.qzl.bean.CRFlowerRankResult;
import com.fennevo.qzl.enums.ChatRoomUnitEnum;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;
import com.fennevo.qzl.utils.ApiRequests;
import com.fennevo.qzl.utils.RequestHelper;
import com.ui.adapter.FlowerRankAdapter;
import com.ui.adapter.ItemActionCallback;
import com.ui.widget.CustomListView;

import java.util.List;

public class FlowersFragment extends TFragment {
	private Context context;
	private CustomListView mLsv;
	private FlowerRankAdapter mAdapter;
	Handler handler;
	PageLoading mPageLoading;
	MyRefreshLayout mRefreshFragment;

	private View mView;
	List<CRFlowerRankResult.FlowerRank> mList;

	private void findViews() {
		mLsv = (CustomListView) mView.findViewById(R.id.mLsv);

		mPageLoading = (PageLoading) mView.findViewById(R.id.mPageLoading);
		mRefreshFragment = (MyRefreshLayout) mView.findViewById(R.id.mRefreshFragment);
		mRefreshFragment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Pulling is disabled while the request runs, so a second pull cannot start a
				// parallel fetch.
				mRefreshFragment.setEnabled(false);
				getData();
			}
		});
		// Load-more is switched off and its listener does nothing, so the ranking is always
		// fetched as a single page.
		mRefreshFragment.setLoadable(false);
		mRefreshFragment.setOnLoadListener(new OnLoadListener() {
			@Override
			public void onLoad() {
			}
		});
		mPageLoading.setLineLoadingClick(new ClickCallback() {
			@Override
			public void callback(Object... objs) {
				getData();
			}
		});

		// The header is inflated without a parent and added here, before initAdapter sets any
		// adapter.
		View view = LayoutInflater.from(context).inflate(R.layout.item_flower_rank_top, null);
		mLsv.addHeaderView(view);
	}

	/**
	 * The first call creates the adapter and its tap listener; later calls only swap in the new
	 * list, so the listener is set once.
	 */
	final void initAdapter() {
		if (mAdapter == null) {
			mAdapter = new FlowerRankAdapter(context, mList);
			// A tapped row opens the sender's card.
			mAdapter.setListener(new ItemActionCallback() {
				@Override
				public void onItemAction(int position, Object data) {
					RequestHelper.openFriendCard(context, handler, ((CRFlowerRankResult.FlowerRank) data).getProfile().userId);
				}
			});
			mLsv.setAdapter(mAdapter);
		} else {
			mAdapter.setItems(mList);
		}
		// A null or empty list shows the empty tip; otherwise the page-loading error is cleared.
		if(mList == null || mList.isEmpty()){
			mPageLoading.setError(handler, getEmptyTip());
		}else{
			mPageLoading.setError(handler, null);
		}
	}

	/** The gift unit this ranking counts; the diamond ranking counts another. */
	String getUnit() {
		return ChatRoomUnitEnum.FLOWER.getCode();
	}

	String getEmptyTip() {
		return "暂无鲜花排名";
	}

	/**
	 * Requires attachment to a ChatRoomActivity, which supplies the room id; getUnit decides which
	 * ranking is requested.
	 */
	public void getData() {
		ChatRoomActivity activity = (ChatRoomActivity)getActivity();
		ApiRequests.getChatRoomGiftRank(context, handler, activity.getRoomId(), getUnit(), new ResponseListener() {
			@Override
			public void onErrorResponse(ApiResponse apiResponse) {
				mRefreshFragment.postToHandler(handler);
				// The flag passed is true only when the status code equals 10001.
				mPageLoading.setErrorByType(handler, apiResponse.getMessage(), apiResponse.getStatusCode() == 10001);
			}

			@Override
			public void onSuccessResponse(Object response) {
				mRefreshFragment.postToHandler(handler);
				mPageLoading.setError(handler, null);
				if (response != null) {
					CRFlowerRankResult giftRankResult = (CRFlowerRankResult)response;
					if (giftRankResult != null) {
						// A null content keeps the previous list and adapter, although the error
						// state was already cleared above.
						if (giftRankResult.getContent() != null) {
							mList = giftRankResult.getContent();
							initAdapter();
						}
					}
				}
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle b) {
		super.onActivityCreated(b);
		// These must be set before findViews, because the listeners and adapter it creates use
		// handler and context.
		handler = getHandler();
		context = getActivity();
		findViews();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_flower, container, false);
		return mView;
	}

	/**
	 * Each call starts a new fetch; nothing is cached between tab switches.
	 */
	public void onCurrent() {
		getData();
	}
}
