/*
 * Holds the views of one ranking row plus the position and entry it was last bound to, which
 * FlowerRankAdapter reuses when binding and reports on click.
 */
package com.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

/**
 * 花魁榜适配器对象
 */
public class FlowerRankViewHolder {

    HeadImageView avatar;

    TextView name;

    ImageView labelIcon;

    TextView intro;

    LinearLayout container;

    ImageView rankIcon;

    TextView rankNumber;

    TextView gift;

    /**
     * The adapter that created this holder; it never changes.
     */
    final FlowerRankAdapter adapter;

    int position;

    Object rank;

    public FlowerRankViewHolder(FlowerRankAdapter adapter) {
        this.adapter = adapter;
    }
}
