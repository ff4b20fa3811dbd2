package com.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.widget.CircleImageView;

/**
 * Row cache for GroupAndProfileAdapter. data holds a Group or a Profile, and isGroup records the
 * mode the row now shows.
 */
public class GroupAndProfileViewHolder {
    public View root;
    public CircleImageView avatar;
    public TextView name;
    public TextView intro;
    public TextView actionLabel;
    public ImageView vipIcon;

    ImageView groupIcon;
    ImageView teamIcon;

    public boolean isGroup;
    public Object data;

    final GroupAndProfileAdapter owner;

    public GroupAndProfileViewHolder(GroupAndProfileAdapter owner) {
        this.owner = owner;
    }
}
