/*
 * Holds the avatar, label and name views of one grid cell, so ProfileGridAdapter can rebind
 * recycled cells without looking the views up again.
 */
package com.ui.adapter;

import android.widget.TextView;

import com.custom.widget.CircleImageView;

class ProfileGridViewHolder
{
    final ProfileGridAdapter adapter;

    CircleImageView avatarView;
    TextView labelView;
    TextView nameView;

    ProfileGridViewHolder(ProfileGridAdapter adapter)
    {
        this.adapter = adapter;
    }

}
