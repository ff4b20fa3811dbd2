/*
 * Caches one menu row's name, red-dot tip and icon views; IMMenuAdapter stores it as the row's
 * tag.
 */
package com.ui.dialog;

import android.widget.ImageView;
import android.widget.TextView;

public class IMMenuViewHolder {

    final IMMenuAdapter adapter;
    public TextView nameView;
    public TextView tipView;
    public ImageView iconView;

    public IMMenuViewHolder(IMMenuAdapter adapter) {
        this.adapter = adapter;
    }
}
