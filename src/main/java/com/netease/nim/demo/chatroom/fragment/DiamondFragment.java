package com.netease.nim.demo.chatroom.fragment;

import com.fennevo.qzl.bean.CRFlowerRankResult;
import com.fennevo.qzl.enums.ChatRoomUnitEnum;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;
import com.fennevo.qzl.utils.ApiRequests;
import com.netease.nim.demo.chatroom.activity.ChatRoomActivity;

/**
 * Diamond gift ranking of the host chat room: the flower ranking's screen with the diamond unit.
 */
public class DiamondFragment extends FlowersFragment {

	@Override
	public void getData() {
		ChatRoomActivity activity = (ChatRoomActivity) getActivity();
		ApiRequests.getChatRoomGiftRank(activity, handler, activity.getRoomId(), ChatRoomUnitEnum.DIAMOND.getCode(), new ResponseListener() {
			@Override
			public void onErrorResponse(ApiResponse apiResponse) {
				mRefreshFragment.postToHandler(handler);
				mPageLoading.setErrorByType(handler, apiResponse.getMessage(), apiResponse.getStatusCode() == 10001);
			}

			@Override
			public void onSuccessResponse(Object response) {
				mRefreshFragment.postToHandler(handler);
				mPageLoading.setError(handler, null);
				CRFlowerRankResult result = (CRFlowerRankResult) response;
				if (result != null && result.getContent() != null) {
					mList = result.getContent();
					initAdapter();
					if (mList.isEmpty()) {
						mPageLoading.setError(handler, "暂无钻石排名");
					}
				}
			}
		});
	}
}
