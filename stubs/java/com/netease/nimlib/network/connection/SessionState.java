// Stand-in for the IM link's per-connection state shared by writer and reader.
package com.netease.nimlib.network.connection;

final class SessionState {
    final LinkSession session;

    SessionState(LinkSession session) {
        this.session = session;
    }
}
