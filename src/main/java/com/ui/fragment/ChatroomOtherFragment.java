/*
 * Lists chat rooms requested with isMe=0, ten per page, with pull-to-refresh, load-more, a retry
 * and item clicks. These are routed to classes in this package that receive this fragment. Results
 * are stored in rooms and shown through refreshList. markAlerted sets isAlert on one room and
 * redraws. onItemUpdate opens the detail screen for a result and passes the row position along.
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
import com.fennevo.qzl.utils.ApiRequests;
import com.fennevo.qzl.utils.RequestHelper;
import com.ui.activity.ChatroomDetailActivity;
import com.ui.adapter.ChatRoomMasterAdapter;
import com.ui.widget.CustomListView;

import java.util.List;

public class ChatroomOtherFragment extends BaseFragment implements ItemActionListener {
	private View rootView;
	MyRefreshLayout refreshLayout;
	PageLoading pageLoading;
	private CustomListView listView;
	private ChatRoomMasterAdapter adapter;

	int page = 0;
	List<ChatRoom> rooms;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_chatroom_other, null);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initViews();
		loadRooms(true, 0);
	}

	private void initViews() {
		listView = (CustomListView) rootView.findViewById(R.id.id_lv_chatroom);
		refreshLayout = (MyRefreshLayout) rootView.findViewById(R.id.id_mrl_refresh);
		pageLoading = (PageLoading) rootView.findViewById(R.id.id_pg_loading);

		refreshLayout.setOnRefreshListener(new ChatroomOtherRefreshListener(this));

		refreshLayout.setOnLoadListener(new ChatroomOtherLoadListener(this));

		pageLoading.setLineLoadingClick(new ChatroomOtherReloadCallback(this));

		listView.setOnItemClickListener(new ChatroomOtherItemClickListener(this));
	}

	private void requestDelete(String uuid, final int position) {
		ProgressHelper.showLoading(context, false);
		ApiRequests.alertChatRoom(context, handler, uuid, new ChatroomOtherAlertCallback(this, position));
	}

	void finishRefresh(boolean reloadData) {
		if (reloadData) {
			refreshLayout.postToHandler(handler);
		} else {
			refreshLayout.setLoading(handler, false);
		}
	}

	void loadRooms(final boolean reloadData, final int desiredPage) {
		String params = "isMe=0&status=0,1,2&page=" + desiredPage + "&size=10";

		ApiRequests.getChatRooms(context, handler, params, new ChatroomOtherResponseCallback(this, reloadData));
	}

	final void refreshList() {
		// For null or empty data, only the no_room_listed message is set. The adapter is created
		// on the first non-empty result and updated after that, so it is never built from an empty
		// list.
		if (rooms == null || rooms.isEmpty()) {
			pageLoading.setError(handler, getString(R.string.no_room_listed));
		} else {
			pageLoading.setError(handler, null);

			if (adapter == null) {
				adapter = new ChatRoomMasterAdapter(context, rooms, this);
				listView.setAdapter(adapter);
			} else {
				adapter.setItems(rooms);
			}
		}
	}

	public void markAlerted(int position) {
		// Negative positions such as -1 are ignored. The flag is set on the stored room object,
		// and the list is then redrawn from rooms.
		if (position >= 0) {
			rooms.get(position).isAlert = true;
			refreshList();
		}
	}

	@Override
	public void onItemOpen(int position, Object object) {
		ChatRoom chatRoom = (ChatRoom) object;
		RequestHelper.checkChatRoomFee(context, handler, chatRoom);
	}

	@Override
	public void onItemClose(int position, Object object) {
	}

	@Override
	public void onItemUpdate(int position, Object object) {
		// Uses request code 1007 and passes the position along with the room taken from rooms, so
		// the position must index the current list.
		ChatroomDetailActivity.startForResult(getActivity(), rooms.get(position), 1007, position);
	}

	@Override
	public void onItemRemove(int position, Object object) {
		// Looks up the room by position in the same way as onItemUpdate; the object argument is
		// not used.
		ChatRoom chatRoom = rooms.get(position);
		requestDelete(chatRoom.id, position);
	}
}
