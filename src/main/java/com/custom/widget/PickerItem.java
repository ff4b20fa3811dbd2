/*
 * Represents one text row of a scrolling picker and draws it on a canvas. position is the row's
 * committed vertical coordinate and offset a temporary shift added to it; every test here uses
 * their sum as the row's top. draw picks colour and size from whether that top lies near the
 * picker's vertical centre, then draws the text only if the row lies inside the picker.
 * applyScroll commits a move and drops the offset. Heights, widths, text sizes and colours are
 * read from the owning picker on each call.
 */
package com.custom.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

class PickerItem {
    final ScrollerNumberPicker picker;
    public String text;
    public int index;
    public int x;
    public int position;
    public int offset;
    private Rect bounds;

    private Paint paint;

    public PickerItem(final ScrollerNumberPicker scrollerNumberPicker) {
        this.picker = scrollerNumberPicker;
        this.index = 0;
        this.text = "";
        this.x = 0;
        this.position = 0;
        this.offset = 0;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void draw(Canvas canvas) {
        if (this.paint == null) {
            this.paint = new Paint();
            this.paint.setAntiAlias(true);
        }
        if (this.bounds == null) {
            this.bounds = new Rect();
        }

        // Rows near the centre grow linearly with closeness: with minTextSize 20, maxTextSize 30,
        // itemHeight 50 and a distance of 10, proportion is 0.2 and the size is 20 + 0.8 × 10 =
        // 28.
        if (isNearCenter()) {
            this.paint.setColor(this.picker.selectedColor);
            float distance = getCenterDistance();
            if (distance <= 0) {
                distance = -distance;
            }
            float minSize = this.picker.minTextSize;
            float diffSize = this.picker.maxTextSize
                    - this.picker.minTextSize;
            float proportion = distance / this.picker.itemHeight;
            float targetSize = minSize + (1 - proportion) * diffSize;

            this.paint.setTextSize(targetSize);
        } else {
            this.paint.setColor(this.picker.normalColor);
            this.paint.setTextSize(this.picker.minTextSize);
        }
        // Bounds are measured after the size is set, because both the horizontal centring below
        // and the visibility test use them.
        this.paint.getTextBounds(this.text, 0, this.text.length(), this.bounds);

        if (isVisibleInPicker()) {
            canvas.drawText(this.text, this.x + this.picker.itemWidth / 2.0f
                            - this.bounds.width() / 2, this.position + this.offset
                            + this.picker.itemHeight / 2 + this.bounds.height() / 2,
                    this.paint);
        }
    }

    /**
     * True when the row's top is not below the picker and its text baseline (top + itemHeight/2 +
     * half the text height) is not above zero; it expects draw to have created bounds already.
     */
    public boolean isVisibleInPicker() {
        return (this.position + this.offset) <= this.picker.pickerHeight
                && (this.position + this.offset + this.picker.itemHeight / 2 +
                this.bounds.height() / 2) >= 0;
    }

    /**
     * Moves the committed position by i and discards any pending offset: position 100 with offset
     * 7 and applyScroll(10) ends at position 110, offset 0.
     */
    public void applyScroll(int i) {
        this.offset = 0;
        this.position = i + this.position;
    }

    /**
     * The centre band runs from pickerHeight/2 − itemHeight/2 + 2 to pickerHeight/2 + itemHeight/2
     * − 2; with pickerHeight 250 and itemHeight 50 that is 102 to 148. True if the row's top lies
     * in the band, its bottom lies in the band, or the row covers the whole band.
     */
    public boolean isNearCenter() {
        return ((this.position + this.offset) >= this.picker.pickerHeight / 2.0f
                - this.picker.itemHeight / 2 + 2 && (this.position + this.offset)
                <= this.picker.pickerHeight / 2.0f + this.picker.itemHeight / 2 - 2)
                || (((this.position + this.offset) + this.picker.itemHeight) >= this.picker.pickerHeight / 2.0f
                - this.picker.itemHeight / 2 + 2 && ((this.position + this.offset) + this.picker.itemHeight) <= this.picker.pickerHeight / 2.0f
                + this.picker.itemHeight / 2 - 2)
                || ((this.position + this.offset) <= this.picker.pickerHeight / 2.0f
                - this.picker.itemHeight / 2 + 2 && ((this.position + this.offset) + this.picker.itemHeight) >= this.picker.pickerHeight / 2.0f
                + this.picker.itemHeight / 2 - 2);
    }

    /**
     * Signed gap between where a centred row's top would sit and this row's top: pickerHeight 250,
     * itemHeight 50 and a top of 90 give 125 − 25 − 90 = 10; draw uses its absolute value.
     */
    public float getCenterDistance() {
        return this.picker.pickerHeight / 2.0f - this.picker.itemHeight / 2 -
                (this.position + this.offset);
    }
}
