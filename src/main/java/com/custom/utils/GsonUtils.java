/*
 * Thin wrappers that create a fresh Gson instance per call. The Class-first fromJson overloads add
 * handling for empty input and errors, returning null instead of throwing.
 */
package com.custom.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {

    public static <T> T fromJson(Class<?> c, String json) {
        return fromJson(c, json, true);
    }

    /**
     * @param needsReport 是否需要报错
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(Class<?> c, String json, boolean needsReport) {
        T t = null;
        // Null or empty json returns null without calling Gson or reporting anything.
        if (!TextUtils.isEmpty(json)) {
            try {
                // The cast is unchecked, so a mismatched target type fails with ClassCastException
                // at the caller's assignment, not here.
                t = (T) fromJson(json, c);
            } catch (Exception ex) {
                String message = "Gson Error:" + ex.toString() + "\njson:"
                        + json;

                DebugLog.logHttp(message);
                if (needsReport) {
                    // The reported message carries the full json text along with the exception.
                    CrashReporter.reportIssue(message);
                }
            }
        }

        return t;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return new Gson().fromJson(json, classOfT);
    }

    public static String toJson(Object object, Type type) {
        return new Gson().toJson(object, type);
    }
}
