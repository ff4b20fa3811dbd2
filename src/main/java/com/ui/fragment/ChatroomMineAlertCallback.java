/*
 * Handles the server reply to an alert request for one room in the owner fragment's list. Either
 * way it first closes the progress dialog; on success it marks that room alerted and raises its
 * alert count, and on failure it shows the server message as a toast.
 */
package com.ui.fragment;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.bean.ChatRoom;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class ChatroomMineAlertCallback implements ResponseListener {
  final ChatroomMineFragment owner;
  final int position;

  ChatroomMineAlertCallback(ChatroomMineFragment owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override public void onErrorResponse(ApiResponse resp) {
    ProgressHelper.dismissSafely(owner.handler);
    ToastUtils.showToast(owner.context, resp.getMessage());
  }

  @Override public void onSuccessResponse(Object resp) {
    ProgressHelper.dismissSafely(owner.handler);
    // The position is the index captured when the request was made, and it is read against
    // whatever rooms list the owner holds now.
    ChatRoom room = owner.rooms.get(position);
    room.isAlert = true;
    room.alertCount++;
    owner.refreshList();
  }
}
