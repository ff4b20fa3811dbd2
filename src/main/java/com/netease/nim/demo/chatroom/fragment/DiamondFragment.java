package com.netease.nim.demo.chatroom.fragment;

import com.fennevo.qzl.enums.ChatRoomUnitEnum;

/**
 * Diamond gift ranking of the host chat room: the flower ranking's screen with the diamond unit.
 */
public class DiamondFragment extends FlowersFragment {

	@Override
	String getUnit() {
		return ChatRoomUnitEnum.DIAMOND.getCode();
	}

	@Override
	String getEmptyTip() {
		return "暂无钻石排名";
	}
}
