// Stand-in for the IM link's chat room kick-out notice.
package com.netease.nimlib.protocol.response.room;

import com.netease.nimlib.protocol.response.Message;

public class KickOutMessage extends Message {
    public int reason;
}
