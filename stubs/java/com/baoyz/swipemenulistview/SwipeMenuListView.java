// Stands in for the swipe-menu library's SwipeMenuListView: a horizontal drag on a row opens or closes its menu, vertical drags scroll.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {
    /** The row whose menu was last swiped open. */
    SwipeMenuLayout g;
    SwipeMenuCreator i;
    g j;
    private h swipeListener;
    private final int touchSlop;
    private SwipeMenuLayout touched;
    private int touchedPosition;
    private float downX;
    private float downY;
    private int startScroll;
    /** 0 undecided, 1 swiping a row, 2 scrolling the list. */
    private int mode;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(new f(this, getContext(), adapter));
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        i = creator;
    }

    public void setOnMenuItemClickListener(g listener) {
        j = listener;
    }

    public void setOnSwipeListener(h listener) {
        swipeListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                mode = 0;
                touchedPosition = pointToPosition((int) downX, (int) downY);
                View row = getChildAt(touchedPosition - getFirstVisiblePosition());
                touched = row instanceof SwipeMenuLayout ? (SwipeMenuLayout) row : null;
                if (g != null && g != touched && g.isOpen()) {
                    g.b();
                }
                startScroll = touched == null ? 0 : touched.getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = downX - ev.getX();
                if (mode == 0 && Math.abs(ev.getY() - downY) > touchSlop) {
                    mode = 2;
                } else if (mode == 0 && touched != null && Math.abs(dx) > touchSlop) {
                    mode = 1;
                    g = touched;
                    if (swipeListener != null) {
                        swipeListener.a(touchedPosition);
                    }
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mode == 1) {
                    touched.dragTo((int) (startScroll + dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mode == 1) {
                    mode = 0;
                    touched.settle(touched.getScrollX() * 2 > touched.menu.getMeasuredWidth());
                    if (swipeListener != null) {
                        swipeListener.b(touchedPosition);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
