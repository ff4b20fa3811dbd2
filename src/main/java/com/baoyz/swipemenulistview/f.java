/*
 * Subclass of SwipeMenuAdapter bound to one SwipeMenuListView; each of its two a overrides calls
 * into fields of that list view, skipping any field that is null.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.widget.ListAdapter;

/**
 * Forwards menu item clicks and menu creation to the listeners of the list view.
 */
class f extends SwipeMenuAdapter {

    f(final SwipeMenuListView listView, final Context context, final ListAdapter adapter) {
        super(context, adapter);
        a = listView;
    }

    @Override
    public void a(final SwipeMenuView view, final SwipeMenu action, final int index) {
        // j gets view.a(), the menu and the index first; g.b() runs after it.
        if (a.j != null) {
            a.j.a(view.a(), action, index);
        }
        if (a.g != null) {
            a.g.b();
        }
    }

    @Override
    public void a(final SwipeMenu action) {
        if (a.i != null) {
            a.i.a(action);
        }
    }
    final SwipeMenuListView a;

}
