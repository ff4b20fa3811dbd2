// Stand-in for the IM link's settings.
package com.netease.nimlib.network.config.link;

public final class LinkConfig {
    public static final class WriterConfig {
        public int maxPacketSize = 1 << 20;
    }

    public final WriterConfig writerConfig = new WriterConfig();
}
