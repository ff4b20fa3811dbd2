// Stand-in for the IM SDK's holder of the chat room dispatcher.
package com.netease.nimlib.chatroomui;

public final class ChatRoomDispatcherHolder {
    public static final ChatRoomDispatcher INSTANCE = new ChatRoomDispatcher();
}
