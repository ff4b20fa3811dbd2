package com.fennevo.qzl.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class DateUtils {

    /**
     * Shows the waiting text only when showDate is set and start is before end. Otherwise shows
     * the start time, and unparseable values count as the current time.
     */
    public static String getLessonStatus(String start, String end, boolean showDate) {
        String status;
        if (showDate && parseIsoCalendar(start).before(parseIsoCalendar(end))) {
            status = "讲师未到，请耐心等待";
        } else {
            status = "开课时间:" + DateUtils.formatLessonTime(start);
        }

        return status;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" in the default time zone and returns null when the text does not
     * parse.
     */
    public static Date parseDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d = null;
        try {
            d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Empty or unparseable input is treated as the current time, as described in parseCalendar.
     */
    public static boolean isPast(String endDate) {
        Calendar today = GregorianCalendar.getInstance();
        Calendar end = parseCalendar(endDate);
        return end.before(today);
    }

    /**
     * A null or empty value returns the current time, and so does a parse failure.
     */
    public static Calendar parseCalendar(String endDate) {
        Calendar calendar = GregorianCalendar.getInstance();
        if (!TextUtils.isEmpty(endDate)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date;
            try {
                date = sdf.parse(endDate);
            } catch (ParseException e) {
                date = new Date();
                e.printStackTrace();
            }
            calendar.setTime(date);
        }
        return calendar;
    }

    /**
     * Formatting yields 19 characters of date and time plus a 5-character offset such as +0800.
     * Inserting ':' before index 22 turns it into +08:00. Null, empty or unparseable input returns
     * null.
     */
    public static String formatIsoDate(String dateStr) {
        String dt = null;
        if (!TextUtils.isEmpty(dateStr)) {
            Date d = parseDate(dateStr);
            if (d != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                dt = simpleDateFormat.format(d);
                dt = dt.substring(0, 22) + ":" + dt.substring(22);
            }
        }
        return dt;
    }

    public static Calendar parseIsoCalendar(String value) {
        String lessStartDate = value;
        // A value longer than 20 characters is cut to its first 19, up to the seconds, and its
        // offset is appended again, or Z when it has none. Any fraction is dropped.
        if (null != lessStartDate && lessStartDate.length() > 20) {
            int zoneStart = Math.max(lessStartDate.lastIndexOf('+'), lessStartDate.lastIndexOf('-'));
            String zone = zoneStart >= 19 ? lessStartDate.substring(zoneStart) : "Z";
            lessStartDate = lessStartDate.substring(0, 19) + zone;
        }
        Calendar lessStartCal = Calendar.getInstance();
        if (null != lessStartDate) {
            lessStartDate = lessStartDate.replace("Z", "+00:00");
            try {
                // For example, "...T03:04:05+00:00" loses the ':' at index 22 and becomes "+0000".
                // Strings too short to cut are left as they are.
                lessStartDate = lessStartDate.substring(0, 22) + lessStartDate.substring(23);  //to get rid of the ":"
            } catch (IndexOutOfBoundsException e) {
                System.out.println("Invalid length");
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            Date d = null;
            try {
                d = simpleDateFormat.parse(lessStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // If parsing fails the calendar keeps the current time, so this method never returns
            // null.
            if (d != null) lessStartCal.setTime(d);
        }
        return lessStartCal;
    }

    public static String formatLessonTime(String value) {
        Calendar calendar = parseIsoCalendar(value);
        if (calendar == null) {
            return "";
        }

        // Formats in the device's default time zone.
        SimpleDateFormat simpleDataFormate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDataFormate.format(calendar.getTime());
    }
}
