package com.fennevo.qzl.bean;

import com.fennevo.qzl.enums.CalendarEnum;

public class SignCalendar {

    public String name;
    public CalendarEnum status;
    public boolean isReceived;
}
