/*
 * Matches an online-members response to a waiting request held by OnlineMembersManager and cancels
 * that request's timeout. On success it caches a non-empty member list for the room. It then
 * reports the response code to the request's callback and removes the request. A response with no
 * matching request is ignored.
 */
package com.netease.nimlib.chatroom.protocol.handler;

import com.netease.nimlib.chatroom.link.cache.MemberList;
import com.netease.nimlib.chatroom.link.cache.OnlineMembersManager;
import com.netease.nimlib.chatroom.link.cache.OnlineMembersManager.PendingRequest;
import com.netease.nimlib.chatroom.protocol.response.UpdateParams;
import com.netease.nimlib.protocol.dispatch.EventHandler;
import com.netease.nimlib.protocol.response.Message;

import java.util.List;

/**
 * ****************************************************
 * <p/>
 * 缓存房间返回的列表并回调等待中的请求
 * <p/>
 * ****************************************************
 */
public final class OnlineMembersHandler extends EventHandler {

    @Override
    public final void handle(Message event) {
        OnlineMembersManager manager = OnlineMembersManager.getInstance();
        UpdateParams response = (UpdateParams) event;
        PendingRequest request = manager.findRequest(response);
        if (request != null) {
            // Clearing the timeout first stops it from firing for a request that has already been
            // answered.
            if (request.timeoutTask != null) {
                manager.handler.removeCallbacks(request.timeoutTask);
                request.timeoutTask = null;
            }
            if (response.isSuccess()) {
                String roomId = request.roomId;
                List members = response.members;
                // An empty or missing member list leaves any existing cache entry for the room
                // untouched.
                if (members != null && members.size() != 0) {
                    MemberList memberList = new MemberList(roomId, null, 3);
                    memberList.setMembers((String[]) members.toArray(new String[members.size()]));
                    synchronized (manager.cache) {
                        manager.cache.put(roomId, memberList);
                    }
                }
            }
            request.callback.onResult(response.getCode());
            // The callback is cleared after its single call, and the request is then dropped from
            // the manager by room id.
            request.callback = null;
            manager.removeRequest(request.roomId);
        }
    }
}
