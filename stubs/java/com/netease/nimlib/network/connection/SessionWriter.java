// Stand-in for the IM link's packet writer.
package com.netease.nimlib.network.connection;

import com.netease.nimlib.network.config.link.LinkConfig;

final class SessionWriter {
    final LinkSession session;
    final SessionState state;
    final LinkConfig.WriterConfig config;

    SessionWriter(LinkSession session, SessionState state, LinkConfig.WriterConfig config) {
        this.session = session;
        this.state = state;
        this.config = config;
    }
}
