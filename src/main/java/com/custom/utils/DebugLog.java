/*
 * Debug-level logging under three fixed tags, all silent unless the static debugEnabled flag is
 * set, which it is not by default.
 */
package com.custom.utils;

import android.util.Log;

public class DebugLog {
    public static boolean debugEnabled = false;

    public static void logHttp(String str) {
        if (debugEnabled) {
            Log.d("http_log", str);
        }
    }

    public static void logNim(String str) {
        if (debugEnabled) {
            Log.d("nim_tag", str);
        }
    }

    public static void logTest(String str) {
        if (debugEnabled) {
            Log.d("test_log", str);
        }
    }
}
