// Stand-in for the IM link's packet reader.
package com.netease.nimlib.network.connection;

final class SessionReader {
    final LinkSession session;
    final SessionState state;

    SessionReader(LinkSession session, SessionState state) {
        this.session = session;
        this.state = state;
    }
}
