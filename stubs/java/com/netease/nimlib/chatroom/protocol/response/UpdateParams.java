// Stand-in for the IM link's chat room online members response.
package com.netease.nimlib.chatroom.protocol.response;

import com.netease.nimlib.protocol.response.Message;

import java.util.List;

public class UpdateParams extends Message {
    public List<String> members;
}
