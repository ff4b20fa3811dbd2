/*
 * Sums row heights to size a ListView, and reports whether the caller runs on the main thread.
 */
package com.custom.utils;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

public class ListViewUtils {
    /**
     * Rows are built by the adapter, measured unconstrained and summed, plus one divider per gap:
     * three 50px rows with a 2px divider give 150 + 2*2 = 154.
     */
    public static void setListViewHeightByChildren(ListView listView, Adapter adapter) {

        int height = 0;
        int amount = adapter.getCount();
        for (int i = 0; i < amount; i++) {
            View view = adapter.getView(i, null, listView);
            view.measure(0, 0);
            height += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + (listView.getDividerHeight() * (listView.getCount() - 1));
        listView.setLayoutParams(params);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
