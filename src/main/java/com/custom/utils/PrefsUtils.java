/*
 * Reads and writes one private SharedPreferences file shared by every method here. Getters map a
 * missing key to "", false or 0, so an absent value looks the same as a stored default. Writers
 * use commit, which writes synchronously on the calling thread.
 */
package com.custom.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {
    public static String getString2(Context context, String key) {
        // A null from getString becomes an empty string, so callers never receive null.
        String value = context.getSharedPreferences("FENNEVO_QZL", Context.MODE_PRIVATE).getString(key, null);
        return value == null ? "" : value;
    }

    public static void putLong(Context context, String key, long value) {
        // Each put opens its own editor and commits one key, so several puts mean several separate
        // writes.
        SharedPreferences.Editor mEditor = context.getSharedPreferences("FENNEVO_QZL", Context.MODE_PRIVATE).edit();
        mEditor.putLong(key, value);
        mEditor.commit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor mEditor = context.getSharedPreferences("FENNEVO_QZL", Context.MODE_PRIVATE).edit();
        mEditor.putString(key, value);
        mEditor.commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor mEditor = context.getSharedPreferences("FENNEVO_QZL", Context.MODE_PRIVATE).edit();
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    public static boolean getBoolean2(Context context, String key) {
        return context.getSharedPreferences("FENNEVO_QZL", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static long getLong2(Context context, String key) {
        return context.getSharedPreferences("FENNEVO_QZL", Context.MODE_PRIVATE).getLong(key, 0);
    }
}
