// Stand-in for the audio/video engine's trace log.
package com.netease.nrtc.trace;

import android.util.Log;

public final class OrcTrace {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
