// Stands in for the swipe-menu library's SwipeMenuItem: background, width and icon of one menu button.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    private final Context context;
    Drawable background;
    Drawable icon;
    int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void a(Drawable background) {
        this.background = background;
    }

    public void a(int iconRes) {
        icon = context.getResources().getDrawable(iconRes);
    }

    public void b(int width) {
        this.width = width;
    }
}
