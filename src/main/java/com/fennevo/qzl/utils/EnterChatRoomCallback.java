/*
 * Handles the outcome of a request to enter a chat room. Every outcome first dismisses the
 * progress dialog through the shared handler. Success then opens the room screen with the room and
 * the server's result data, while exceptions and failures only show a toast.
 */
package com.fennevo.qzl.utils;

import android.content.Context;
import android.os.Handler;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.netease.nim.demo.chatroom.activity.ChatRoomActivity;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.fennevo.qzl.bean.ChatRoom;

/**
 * 进入聊天室请求回调
 */
final class EnterChatRoomCallback implements RequestCallback<EnterChatRoomResultData> {
    final Handler handler;
	final Context context;
	final ChatRoom room;

	EnterChatRoomCallback(Handler handler, Context context, ChatRoom room) {
		this.handler = handler;
		this.context = context;
		this.room = room;
	}

	/**
	 * Reached only through onSuccess, so the progress dialog is already gone before the room
	 * screen starts.
	 */
	public void enterChatRoom(EnterChatRoomResultData data) {
		// dismiss progress and start room
		ProgressHelper.dismissSafely(handler);
		ChatRoomActivity.start(context, room, data);
	}

	@Override
	public void onException(Throwable exception) {
		ProgressHelper.dismissSafely(handler);
		ToastUtils.showToast(context, "enter chat room exception, e=" + exception.getMessage());
	}

	@Override
	public void onFailed(int code) {
		ProgressHelper.dismissSafely(handler);
		// Code 13003 gets its own message saying the user is blacklisted from the room; any other
		// code is shown raw in the toast.
		if (code == 13003) {
			ToastUtils.showToast(context, "你已被拉入黑名单，不能再进入");
		} else {
			ToastUtils.showToast(context, "enter chat room failed, code=" + code);
		}

	}

	@Override
	public void onSuccess(EnterChatRoomResultData data) {
		enterChatRoom(data);
	}

}
