package com.fennevo.qzl.utils;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void lessonStatusWaitsBeforeTheEndAndOtherwiseShowsTheStartInLocalTime() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        try {
            String start = "2016-05-01T02:30:00.000Z";
            String end = "2016-05-01T04:30:00.000Z";
            assertEquals("讲师未到，请耐心等待", DateUtils.getLessonStatus(start, end, true));
            assertEquals("开课时间:2016-05-01 10:30", DateUtils.getLessonStatus(start, end, false));
            assertEquals("开课时间:2016-05-01 12:30", DateUtils.getLessonStatus(end, start, true));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
