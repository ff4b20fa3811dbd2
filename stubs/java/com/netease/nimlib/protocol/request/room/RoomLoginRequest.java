// Stand-in for the IM link's chat room login request.
package com.netease.nimlib.protocol.request.room;

import com.netease.nimlib.protocol.request.Request;

public class RoomLoginRequest extends Request {
    public String roomId;
}
