package com.custom.utils;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class CommonUtils {
    public static long now() {
        return System.currentTimeMillis();
    }

    public static void copyText(Context context, String text) {
        copyText(context, text, false);
    }

    @TargetApi(11)
    public static void copyText(Context context, String text, boolean showToast) {
        ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text", text));
        if (showToast) {
            ToastUtils.showToast(context, "复制成功");
        }
    }

    private static boolean isValidXmlChar(char currentChar) {
        return currentChar == '\u0000' || currentChar == '\t' || currentChar == '\n' || currentChar == '\r' || (currentChar >= ' ' && currentChar <= '\ud7ff') || ((currentChar >= '\ue000' && currentChar <= 65533) || (currentChar >= 65536 && currentChar <= 1114111));
    }

    public static boolean containsInvalidChar(String string) {
        int len = string.length();
        for (int i = 0; i < len; i++) {
            if (!isValidXmlChar(string.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static String formatDate(String inputFormat) {
        TimeZone tzInAmerica = TimeZone.getTimeZone("Asia/Shanghai");
        Date date = new Date(now());
        SimpleDateFormat sdf = new SimpleDateFormat(inputFormat, Locale.getDefault());
        sdf.setTimeZone(tzInAmerica);
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTimeZone(tzInAmerica);
        int AM_PM = gc.get(9);
        String str = "";
        if (AM_PM == 0) {
            str = "上午";
        } else {
            str = "下午";
        }
        return str + sdf.format(date);
    }
}
