/*
 * Holds the views of one selectable contact row, with its position, account and contact.
 * SelectContactAdapter rebinds these fields, and the row's click handling and grid actions read
 * them.
 */
package com.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.ui.widget.OperGridview;

/**
 * 选择联系人视图持有者
 */
public class SelectContactViewHolder {
    HeadImageView avatar;

    TextView name;

    ImageView labelIcon;

    TextView intro;

    OperGridview operGrid;

    ImageView operToggle;

    TextView sortLetter;

    LinearLayout container;

    ImageView checkIcon;

    /**
     * The adapter that created this holder; it is fixed.
     */
    final SelectContactAdapter adapter;

    int position;

    String account;

    Object contact;

    public SelectContactViewHolder(SelectContactAdapter adapter) {
        this.adapter = adapter;
    }
}
