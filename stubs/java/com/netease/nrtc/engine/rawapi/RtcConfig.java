// Stand-in for the audio/video engine's channel settings.
package com.netease.nrtc.engine.rawapi;

import java.util.List;

public class RtcConfig {
    public static class VideoOptionalParam {
        public int dimens;
    }

    public int rtc_type;
    public byte[] encrypt_token;
    public long channel;
    public int encrypt_type;
    public int user_type;
    public int peer_user_type;
    public long user_id;
    public List<String> turn;
    public String proxy;
    public VideoOptionalParam video_optional_param;
}
