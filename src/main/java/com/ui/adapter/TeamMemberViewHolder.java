package com.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

/**
 * Row cache for TeamMemberAdapter. member is the TeamMember last bound to the row.
 */
public class TeamMemberViewHolder {
    HeadImageView avatar;
    TextView name;
    LinearLayout actionRow;
    int position;
    Object member;

    final TeamMemberAdapter owner;

    public TeamMemberViewHolder(TeamMemberAdapter owner) {
        this.owner = owner;
    }
}
