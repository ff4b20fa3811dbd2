// Stand-in for the IM link's login request with its properties.
package com.netease.nimlib.chatroom.protocol.request;

import com.netease.nimlib.chatroom.pack.proto.ProtoMessage;
import com.netease.nimlib.network.protocol.login.LoginProtocol;

public class LoginRequest extends LoginProtocol {
    public ProtoMessage properties;
}
