/*
 * Holds process-wide static state: a session key that callers set, read and clear, and the
 * application context that init stores and getAppContext returns.
 */
package com.custom.account;

import android.content.Context;

/**
 * 全局应用上下文，会话信息
 */
public class AppGlobals {

    private static String sessionKey = null;

    private static Context appContext;

    public static void clearSessionKey() {
        sessionKey = null;
    }

    public static void init(Context context) {

        // The application context, not the one passed in, is kept so the static field never holds
        // an Activity.
        appContext = context.getApplicationContext();
    }

    public static void setSessionKey(String sessionKey) {
        AppGlobals.sessionKey = sessionKey;
    }

    public static String getSessionKey() {
        return sessionKey;
    }

    public static Context getAppContext() {
        return appContext;
    }

}
