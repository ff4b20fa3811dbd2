package com.netease.nim.demo.chatroom.helper;

import com.netease.nim.uikit.cache.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat room members already fetched, per room.
 */
public class ChatRoomMemberCache {
    private static final ChatRoomMemberCache instance = new ChatRoomMemberCache();

    private final Map<String, Map<String, ChatRoomMember>> cache = new HashMap<>();

    public static ChatRoomMemberCache getInstance() {
        return instance;
    }

    /** The cached member, or null when it has not been fetched yet. */
    public synchronized ChatRoomMember getChatRoomMember(String roomId, String account) {
        Map<String, ChatRoomMember> members = cache.get(roomId);
        return members == null ? null : members.get(account);
    }

    private synchronized void saveMember(ChatRoomMember member) {
        Map<String, ChatRoomMember> members = cache.get(member.getRoomId());
        if (members == null) {
            members = new HashMap<>();
            cache.put(member.getRoomId(), members);
        }
        members.put(member.getAccount(), member);
    }

    /** Fetches the member from the room, caches it and reports it; success is false when the room does not know it. */
    public void fetchMember(String roomId, String account, final SimpleCallback<ChatRoomMember> callback) {
        NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(roomId, Collections.singletonList(account))
                .setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                    @Override
                    public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                        ChatRoomMember member = code == ResponseCode.RES_SUCCESS && result != null && !result.isEmpty() ? result.get(0) : null;
                        if (member != null) {
                            saveMember(member);
                        }
                        callback.onResult(member != null, member);
                    }
                });
    }
}
