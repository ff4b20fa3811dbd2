/*
 * Lists chat rooms requested with isMe=1, ten per page, with pull-to-refresh, load-more and a
 * retry on the loading view. Listeners and API callbacks are separate classes in this package that
 * receive this fragment. page, rooms, pageLoading and refreshLayout are package-private, so those
 * classes can reach them. The first page loads in onActivityCreated after the views are found.
 * Item actions open a room, edit or view it, or send an alertChatRoom request for it.
 */
package com.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.custom.activity.BaseFragment;
import com.custom.adapter.ItemActionListener;
import com.custom.dialog.ProgressHelper;
import com.custom.widget.MyRefreshLayout;
import com.custom.widget.PageLoading;
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.ChatRoom;
import com.fennevo.qzl.enums.ChatRoomStateEnum;
import com.fennevo.qzl.utils.ApiRequests;
import com.fennevo.qzl.utils.RequestHelper;
import com.ui.activity.ChatroomCreateActivity;
import com.ui.activity.ChatroomDetailActivity;
import com.ui.adapter.ChatRoomUserAdapter;
import com.ui.widget.CustomListView;

import java.util.List;

public class ChatroomMineFragment extends BaseFragment implements ItemActionListener {
	private View rootView;
	PageLoading pageLoading;
	MyRefreshLayout refreshLayout;
	private CustomListView listView;
	private ChatRoomUserAdapter adapter;

	int page = 0;
	List<ChatRoom> rooms;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_chatroom_mine, null);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initViews();
		loadRooms(true, 0);
	}

	private void initViews() {
		listView = (CustomListView) rootView.findViewById(R.id.id_lv_common);
		pageLoading = (PageLoading) rootView.findViewById(R.id.id_pg_loading);
		refreshLayout = (MyRefreshLayout) rootView.findViewById(R.id.id_mrl_refresh);

		refreshLayout.setOnRefreshListener(new ChatroomMineRefreshListener(this));

		refreshLayout.setOnLoadListener(new ChatroomMineLoadListener(this));

		pageLoading.setLineLoadingClick(new ChatroomMineReloadCallback(this));
	}

	private void requestDelete(String uuid, final int position) {
		// The loading indicator is shown before the request starts. The callback receives the row
		// position along with this fragment.
		ProgressHelper.showLoading(context, false);
		ApiRequests.alertChatRoom(context, handler, uuid, new ChatroomMineAlertCallback(this, position));
	}

	final void finishRefresh(boolean refresh) {
		if (refresh) {
			refreshLayout.postToHandler(handler);
		} else {
			refreshLayout.setLoading(handler, false);
		}
	}

	final void refreshList() {
		if (adapter == null) {
			// The adapter is created on the first call and reused afterwards. It is created even
			// when rooms is null or empty, unlike in the other-rooms tab. An empty result sets the
			// no_room_created message, and any rooms clear it with a null message.
			adapter = new ChatRoomUserAdapter(context, rooms, this);
			listView.setAdapter(adapter);
		} else {
			adapter.setItems(rooms);
		}

		if (rooms == null || rooms.isEmpty()) {
			pageLoading.setError(handler, getString(R.string.no_room_created));
		} else {
			pageLoading.setError(handler, null);
		}
	}

	@Override
	public void onItemOpen(int position, Object object) {
		ChatRoom chatRoom = (ChatRoom) object;
		RequestHelper.checkChatRoomFee(context, handler, chatRoom);
	}

	public void loadRooms(final boolean reloadData, final int desiredPage) {
		// Example: desiredPage 2 gives "isMe=1&status=0,1,2&page=2&size=10". Page numbering starts
		// at 0 on the first load.
		String params = "isMe=1&status=0,1,2&page=" + desiredPage + "&size=10";

		ApiRequests.getChatRooms(context, handler, params, new ChatroomMineResponseCallback(this, reloadData));
	}

	@Override
	public void onItemClose(int position, Object object) {
	}

	@Override
	public void onItemUpdate(int position, Object object) {
		ChatRoom room = (ChatRoom) object;
		// Rooms still in the WAITING state open the create screen in edit mode with request code
		// 101. Any other state opens the detail screen.
		if (ChatRoomStateEnum.compareCode(ChatRoomStateEnum.WAITING, room.status)) {
			ChatroomCreateActivity.startForEdit(getActivity(), 101, room);
		} else {
			ChatroomDetailActivity.start(context, room);
		}
	}

	@Override
	public void onItemRemove(int position, Object object) {
		// The room is looked up in rooms by position, not taken from the passed object, so
		// position must index the current rooms list.
		ChatRoom chatRoom = rooms.get(position);
		requestDelete(chatRoom.id, position);
	}
}
