package com.custom.utils;

public class LogUtils {

    public static void log(String str) {
        DebugLog.logHttp(str);
    }
}
