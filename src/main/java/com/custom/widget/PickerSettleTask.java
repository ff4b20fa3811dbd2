/*
 * Slides every picker row one unit at a time toward a settled position, then reports the row that
 * sits at the centre. Each step shifts all rows by +1 or −1 through applyScroll, sends a message
 * with what 1 to the picker's handler and sleeps 2 ms. After the last step it searches the rows
 * for the first one isNearCenter accepts and passes its index and text to the selection listener,
 * if one is set.
 */
package com.custom.widget;

import android.os.Message;

import java.util.Iterator;

class PickerSettleTask implements Runnable {

    final ScrollerNumberPicker picker;
    final int direction;

    PickerSettleTask(final ScrollerNumberPicker scrollerNumberPicker,
                     final int direction) {
        this.picker = scrollerNumberPicker;
        this.direction = direction;
    }

    public void run() {
        // direction gives both count and sign: 3 means steps 3 and step +1. The loop moves the
        // rows when steps drops to 2 and to 1, then on reaching 0 applies 0, so the rows move by 2
        // in total.
        int steps = this.direction > 0 ? this.direction : -this.direction;
        int step = this.direction > 0 ? 1 : -1;
        while (true) {
            steps--;
            if (steps <= 0) {
                // last step, then report the item that ended up in the center
                Iterator it = this.picker.items.iterator();
                while (it.hasNext()) {
                    PickerItem button = (PickerItem) it.next();
                    button.applyScroll(steps * step);
                }
                Message message = new Message();
                message.what = 1;
                this.picker.handler.sendMessage(message);
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Only the first row near the centre is reported; the search stops there whether
                // or not a listener is set.
                it = this.picker.items.iterator();
                while (it.hasNext()) {
                    PickerItem button = (PickerItem) it.next();
                    if (button.isNearCenter()) {
                        if (this.picker.listener != null) {
                            this.picker.listener.onItemSelected(button.index,
                                    button.text);
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            Iterator it = this.picker.items.iterator();
            while (it.hasNext()) {
                PickerItem button = (PickerItem) it.next();
                button.applyScroll(step);
            }
            Message message = new Message();
            message.what = 1;
            this.picker.handler.sendMessage(message);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
