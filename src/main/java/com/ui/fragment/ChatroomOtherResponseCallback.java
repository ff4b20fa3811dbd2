/*
 * Merges a page of results into the other-rooms fragment and sets load-more from the page size, so
 * 10 or more rooms enable it. A refresh resets page to 0 and replaces rooms, while an append adds
 * to the list. On an error the error page is shown, the refresh is finished, and a failed append
 * steps page back by one. Load-more is set here before the list is redrawn.
 */
package com.ui.fragment;

import com.fennevo.qzl.bean.ChatroomResult;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class ChatroomOtherResponseCallback implements ResponseListener {
  final ChatroomOtherFragment owner;
  final boolean isRefresh;

  ChatroomOtherResponseCallback(ChatroomOtherFragment owner, boolean isRefresh) {
    this.owner = owner;
    this.isRefresh = isRefresh;
  }

  @Override public void onErrorResponse(ApiResponse resp) {
    owner.pageLoading.setErrorByType(owner.handler, resp.getMessage(), resp.getStatusCode() == 10001);
    owner.finishRefresh(isRefresh);
    if (!isRefresh) {
      // Undoes the page++ from the load listener, so a retry requests the same page.
      owner.page--;
    }
  }

  @Override public void onSuccessResponse(Object resp) {
    owner.pageLoading.setError(owner.handler, null);
    owner.refreshLayout.setLoadable(false);
    owner.finishRefresh(isRefresh);
    if (resp != null) {
      ChatroomResult result = (ChatroomResult) resp;
      if (result != null) {
        if (isRefresh) {
          owner.page = 0;
          owner.rooms = result.content;
        } else {
          owner.rooms.addAll(result.content);
        }
        if (result.content.size() >= 10) {
          owner.refreshLayout.setLoadable(true);
        } else {
          owner.refreshLayout.setLoadable(false);
        }
        owner.refreshList();
      }
    }
  }
}
