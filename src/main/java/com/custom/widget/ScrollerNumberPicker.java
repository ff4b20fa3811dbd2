package com.custom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Vertical wheel of text items; the item in the middle row is the selected one. Items are moved
 * by PickerItem offsets while dragging; after release a worker thread settles the nearest item in
 * the middle and reports it to the listener.
 */
public class ScrollerNumberPicker extends View implements Handler.Callback {

    private static final int ROWS = 5;

    /** Replaced, never changed in place, so the worker threads and onDraw can iterate it. */
    ArrayList<PickerItem> items = new ArrayList<PickerItem>();
    PickerSelectionListener listener;
    Handler handler;
    int itemHeight;
    int itemWidth;
    int pickerHeight;
    float minTextSize;
    float maxTextSize;
    int normalColor = 0xFF999999;
    int selectedColor = 0xFF333333;

    /** Item to put in the middle while the size is not known yet. */
    private int defaultIndex;
    private float downY;
    private long downTime;
    /** Last settle or fling thread started by a touch; a new drag waits until it is done. */
    private Thread worker;

    public ScrollerNumberPicker(Context context) {
        super(context);
        init();
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float scale = getResources().getDisplayMetrics().scaledDensity;
        minTextSize = 14 * scale;
        maxTextSize = 20 * scale;
        handler = new Handler(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            invalidate();
        } else if (msg.what == 2) {
            requestLayout();
        }
        return true;
    }

    public void setData(ArrayList<String> list) {
        ArrayList<PickerItem> newItems = new ArrayList<PickerItem>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                PickerItem item = new PickerItem(this);
                item.index = i;
                item.text = list.get(i) == null ? "" : list.get(i);
                item.position = i * itemHeight;
                newItems.add(item);
            }
        }
        items = newItems;
        // setData may run on a settle worker thread, so the new measure is asked for on the UI thread
        handler.sendEmptyMessage(2);
        setDefault(0);
    }

    /**
     * Moves the items so that item index sits in the middle row.
     */
    public void setDefault(int index) {
        defaultIndex = index;
        ArrayList<PickerItem> list = items;
        if (index >= 0 && index < list.size()) {
            PickerItem target = list.get(index);
            int move = Math.round(target.getCenterDistance()) + target.offset;
            for (PickerItem item : list) {
                item.applyScroll(move);
            }
        }
        handler.sendEmptyMessage(1);
    }

    public int getItemCount() {
        return items.size();
    }

    public int getSelectedIndex() {
        PickerItem item = selectedItem();
        return item == null ? -1 : item.index;
    }

    public String getSelectedText() {
        PickerItem item = selectedItem();
        return item == null ? "" : item.text;
    }

    public void setOnSelectListener(PickerSelectionListener listener) {
        this.listener = listener;
    }

    private PickerItem selectedItem() {
        ArrayList<PickerItem> list = items;
        if (itemHeight == 0) {
            return defaultIndex >= 0 && defaultIndex < list.size() ? list.get(defaultIndex) : null;
        }
        PickerItem best = null;
        for (PickerItem item : list) {
            if (best == null || Math.abs(item.getCenterDistance()) < Math.abs(best.getCenterDistance())) {
                best = item;
            }
        }
        return best;
    }

    /**
     * Direction for PickerSettleTask, which moves |direction| - 1 pixels, that brings the nearest
     * item to the middle.
     */
    private int settleDirection() {
        PickerItem item = selectedItem();
        int distance = item == null ? 0 : Math.round(item.getCenterDistance());
        return distance >= 0 ? distance + 1 : distance - 1;
    }

    /** Fling step (worker thread): shows every item moved by distance. */
    void scrollBy(int distance) {
        for (PickerItem item : items) {
            item.setOffset(distance);
        }
        handler.sendEmptyMessage(1);
    }

    /** Fling end (worker thread): makes the last shown distance permanent. */
    void setScrollOffset(int distance) {
        for (PickerItem item : items) {
            item.applyScroll(distance);
        }
    }

    /** Fling end (worker thread): settles the nearest item in the middle. */
    void finishScroll() {
        new PickerSettleTask(this, settleDirection()).run();
    }

    /** Wide enough for the longest item at the selected size, unless the parent fixes the width. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint paint = new Paint();
        paint.setTextSize(maxTextSize);
        float widest = 0;
        for (PickerItem item : items) {
            widest = Math.max(widest, paint.measureText(item.text));
        }
        setMeasuredDimension(resolveSize((int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int selected = getSelectedIndex();
        pickerHeight = h;
        itemWidth = w;
        itemHeight = h / ROWS;
        for (PickerItem item : items) {
            item.offset = 0;
            item.position = item.index * itemHeight;
        }
        setDefault(selected);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (PickerItem item : items) {
            item.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && worker != null) {
            try {
                worker.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        int moved = (int) (event.getY() - downY);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downTime = event.getEventTime();
                break;
            case MotionEvent.ACTION_MOVE:
                for (PickerItem item : items) {
                    item.setOffset(moved);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (PickerItem item : items) {
                    item.applyScroll(moved);
                }
                if (event.getEventTime() - downTime < 200 && Math.abs(moved) > itemHeight) {
                    worker = new Thread(new PickerScrollTask(this, moved));
                    worker.start();
                } else {
                    worker = new Thread(new PickerSettleTask(this, settleDirection()));
                    worker.start();
                }
                break;
        }
        return true;
    }
}
