package com.custom.utils;

import android.text.TextUtils;
import android.util.Patterns;

public class LinkUtils {

    /**
     * True for web links; other scanned text is read as card JSON.
     */
    public static boolean isUrl(String text) {
        return !TextUtils.isEmpty(text) && Patterns.WEB_URL.matcher(text.trim()).matches();
    }
}
