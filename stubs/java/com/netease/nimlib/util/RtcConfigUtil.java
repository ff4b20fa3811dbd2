// Stand-in for the IM SDK's merge of the server's audio/video settings (JSON, keys as RtcConfig fields) into an RtcConfig.
package com.netease.nimlib.util;

import com.netease.nrtc.engine.rawapi.RtcConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class RtcConfigUtil {
    public static RtcConfig applyServerConfig(String serverConfig, RtcConfig config) {
        if (serverConfig == null) {
            return config;
        }
        try {
            JSONObject json = new JSONObject(serverConfig);
            config.rtc_type = json.optInt("rtc_type", config.rtc_type);
            config.encrypt_type = json.optInt("encrypt_type", config.encrypt_type);
        } catch (JSONException e) {
            return config;
        }
        return config;
    }
}
