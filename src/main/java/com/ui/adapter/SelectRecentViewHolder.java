/*
 * Caches one recent-contact row's avatar, title and check icon for SelectRecentAdapter to rebind.
 */
package com.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class SelectRecentViewHolder {
    HeadImageView avatar;
    TextView title;
    ImageView check;

    final SelectRecentAdapter owner;

    public SelectRecentViewHolder(SelectRecentAdapter owner) {
        this.owner = owner;
    }
}
