package com.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

/**
 * Row cache for ProfileListAdapter. position and profile follow the entry last bound to the row.
 */
public class ProfileViewHolder {
    HeadImageView avatar;
    TextView name;
    ImageView icon;
    TextView intro;
    LinearLayout actionRow;
    int position;
    Object profile;

    final ProfileListAdapter owner;

    public ProfileViewHolder(ProfileListAdapter owner) {
        this.owner = owner;
    }
}
