/*
 * Holds the views of one contact row and the position and item it was last bound to, for
 * ContactAdapter's rebinding and click handling.
 */
package com.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

/**
 * 联系人视图持有者
 */
public class ContactViewHolder {
    HeadImageView avatar;

    TextView name;

    ImageView labelIcon;

    TextView intro;

    LinearLayout container;

    ImageView checkIcon;

    /**
     * The adapter that created this holder; it is fixed.
     */
    final ContactAdapter adapter;

    int position;

    Object item;

    public ContactViewHolder(ContactAdapter adapter) {
        this.adapter = adapter;
    }
}
