/*
 * Caches one team row's views, including the section heading and check icon that TeamAdapter shows
 * or hides.
 */
package com.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.custom.widget.CircleImageView;

public class TeamViewHolder {
    CircleImageView avatar;
    TextView name;
    TextView header;
    ImageView teamIcon;
    ImageView teamBadge;
    ImageView check;

    final TeamAdapter owner;

    public TeamViewHolder(TeamAdapter owner) {
        this.owner = owner;
    }
}
