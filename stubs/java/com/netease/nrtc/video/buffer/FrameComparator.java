// Stand-in for the audio/video engine's video frame order: by sequence number.
package com.netease.nrtc.video.buffer;

import java.util.Comparator;

final class FrameComparator implements Comparator<VideoFrame> {
    final VideoBuffer buffer;

    FrameComparator(VideoBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int compare(VideoFrame a, VideoFrame b) {
        return Long.compare(a.seq, b.seq);
    }
}
