// Stands in for the wheel-view library's date-time helper: drives the five wheels (NumberPickers, in layout order year, month, day, hour, minute) of the given view.
package com.gghl.view.wheelview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class e {
    /** Screen width in pixels, set by the caller. */
    public int a;
    private final List<NumberPicker> wheels = new ArrayList<>();

    public e(View view) {
        collect(view);
        range(0, 1900, 2100);
        range(1, 1, 12);
        range(3, 0, 23);
        range(4, 0, 59);
        NumberPicker.OnValueChangeListener days = new DaysUpdater();
        wheels.get(0).setOnValueChangedListener(days);
        wheels.get(1).setOnValueChangedListener(days);
    }

    /** A new year or month sets the day wheel's range. */
    private final class DaysUpdater implements NumberPicker.OnValueChangeListener {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            updateDays();
        }
    }

    private void collect(View view) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }

    private void range(int wheel, int min, int max) {
        NumberPicker picker = wheels.get(wheel);
        picker.setMinValue(min);
        picker.setMaxValue(max);
    }

    private void updateDays() {
        Calendar c = new GregorianCalendar(wheels.get(0).getValue(), wheels.get(1).getValue() - 1, 1);
        range(2, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Sets the wheels; month is zero-based as in Calendar. */
    public void a(int year, int month, int day, int hour, int minute) {
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month + 1);
        updateDays();
        wheels.get(2).setValue(day);
        wheels.get(3).setValue(hour);
        wheels.get(4).setValue(minute);
    }

    /** The picked time as "yyyy-MM-dd HH:mm". */
    public String a() {
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", wheels.get(0).getValue(),
                wheels.get(1).getValue(), wheels.get(2).getValue(), wheels.get(3).getValue(),
                wheels.get(4).getValue());
    }
}
