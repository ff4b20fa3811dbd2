// Stand-in for the IM SDK's chat room login manager.
package com.netease.nimlib.chatroom;

final class RoomAuthManager {
}
