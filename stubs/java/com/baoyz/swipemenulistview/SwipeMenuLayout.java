// Stands in for the swipe-menu library's row layout: the adapter's row with its menu to the right, shown by scrolling the row left.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

class SwipeMenuLayout extends ViewGroup {
    View content;
    final SwipeMenuView menu;
    private final Scroller scroller;

    SwipeMenuLayout(Context context, View content, SwipeMenuView menu) {
        super(context);
        this.menu = menu;
        scroller = new Scroller(context);
        addView(menu);
        setContent(content);
    }

    void setContent(View view) {
        if (view != content) {
            if (content != null) {
                removeView(content);
            }
            content = view;
            addView(view, 0);
        }
    }

    void setPosition(int position) {
        if (menu.position != position) {
            scroller.forceFinished(true);
            scrollTo(0, 0);
        }
        menu.position = position;
    }

    boolean isOpen() {
        return getScrollX() > 0;
    }

    /** Follows the finger: x is how far the row is pushed left. */
    void dragTo(int x) {
        scroller.forceFinished(true);
        scrollTo(Math.max(0, Math.min(x, menu.getMeasuredWidth())), 0);
    }

    void settle(boolean open) {
        int target = open ? menu.getMeasuredWidth() : 0;
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 250);
        postOnAnimation(step);
    }

    /** Closes the menu smoothly. */
    void b() {
        settle(false);
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), 0);
                postOnAnimation(this);
            }
        }
    };

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightSpec, 0, content.getLayoutParams().height));
        int height = content.getMeasuredHeight();
        menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        content.layout(0, 0, width, b - t);
        menu.layout(width, 0, width + menu.getMeasuredWidth(), b - t);
    }
}
