/*
 * Animates a long scroll of the picker in one direction: every 5 ms it calls scrollBy with a
 * growing amount, stepping 0, 10, 20 and so on while below five item heights, negated when
 * direction is not positive. It then sets the scroll offset to the last amount used and calls
 * finishScroll. With itemHeight 50 the amounts run from 0 to 240, so the final offset is 240 or
 * −240.
 */
package com.custom.widget;

class PickerScrollTask implements Runnable {

    final ScrollerNumberPicker picker;
    final int direction;

    PickerScrollTask(final ScrollerNumberPicker scrollerNumberPicker,
                     final int direction) {
        this.picker = scrollerNumberPicker;
        this.direction = direction;
    }

    public void run() {
        int i;
        int distance = 0;
        for (i = 0; distance < this.picker.itemHeight * 5; i = distance) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
                i = distance;
            }
            if (this.direction > 0) {
                i = distance;
            } else {
                i = -distance;
            }
            this.picker.scrollBy(i);
            distance += 10;
        }
        if (this.direction > 0) {
            i = distance - 10;
        } else {
            i = -distance + 10;
        }
        this.picker.setScrollOffset(i);
        this.picker.finishScroll();
    }

}
