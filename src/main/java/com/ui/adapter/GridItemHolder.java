/*
 * Caches a grid cell's icon, title and subtitle views, plus the CompanyListAdapter that owns the
 * cell.
 */
package com.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class GridItemHolder {
    ImageView icon;
    TextView title;
    TextView subtitle;
    final CompanyListAdapter callback;


    public GridItemHolder(CompanyListAdapter callback) {
        this.callback = callback;
    }


}
