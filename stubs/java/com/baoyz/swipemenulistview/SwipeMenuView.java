// Stands in for the swipe-menu library's SwipeMenuView: the row's buttons side by side; a tap reports the row and the button index.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SwipeMenuView extends LinearLayout implements View.OnClickListener {
    private final SwipeMenu menu;
    private final i listener;
    int position;

    SwipeMenuView(Context context, SwipeMenu menu, i listener) {
        super(context);
        this.menu = menu;
        this.listener = listener;
        for (SwipeMenuItem item : menu.items) {
            ImageView button = new ImageView(context);
            button.setBackgroundDrawable(item.background);
            button.setImageDrawable(item.icon);
            button.setScaleType(ImageView.ScaleType.CENTER);
            button.setOnClickListener(this);
            addView(button, new LayoutParams(item.width, LayoutParams.MATCH_PARENT));
        }
    }

    public int a() {
        return position;
    }

    @Override
    public void onClick(View v) {
        listener.a(this, menu, indexOfChild(v));
    }
}
