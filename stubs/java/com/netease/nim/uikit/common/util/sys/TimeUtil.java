// Stand-in for the IM UI kit's TimeUtil: date and time texts.
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static String getYMDString(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /** "HH:mm" for today, "yyyy-MM-dd HH:mm" otherwise. */
    public static String getTimeShowString(long millis) {
        String day = getYMDString(millis);
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
        return day.equals(getYMDString(System.currentTimeMillis())) ? time : day + " " + time;
    }
}
