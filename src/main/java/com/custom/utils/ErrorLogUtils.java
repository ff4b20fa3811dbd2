package com.custom.utils;

public class ErrorLogUtils {

    /**
     * Reports the exception text with its request log. Never throws.
     */
    public static void save(String log) {
        try {
            CrashReporter.reportException(log);
        } catch (Throwable ignored) {
        }
    }
}
