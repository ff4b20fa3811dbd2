// Stand-in for the IM link's login packet.
package com.netease.nimlib.network.protocol.login;

import com.netease.nimlib.protocol.request.Request;

public abstract class LoginProtocol extends Request {
}
