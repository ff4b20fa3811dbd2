// Stand-in for the IM link's session: settings, writer and reader of one connection.
package com.netease.nimlib.network.connection;

import android.content.Context;

import com.netease.nimlib.network.config.link.LinkConfig;

public final class LinkSession {
    final Context context;
    final LinkSessionCallback callback;
    public final LinkConfig config = new LinkConfig();
    SessionWriter writer;
    SessionReader reader;
    boolean active;

    LinkSession(Context context, LinkSessionCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
