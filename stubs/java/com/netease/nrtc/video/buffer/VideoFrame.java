// Stand-in for the audio/video engine's received video frame.
package com.netease.nrtc.video.buffer;

public final class VideoFrame {
    public long seq;
    public long timestamp;
    public int keyFlag;
    public int group;
    public int dependent;
    public long receiveTime;
    public int mode;
}
