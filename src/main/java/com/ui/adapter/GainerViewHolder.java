/*
 * Caches one gainer row's views along with the position and PacketResult.Gainer entry that
 * GainerAdapter last bound to it.
 */
package com.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class GainerViewHolder {
    HeadImageView avatar;
    TextView name;
    ImageView vipIcon;
    TextView amount;
    LinearLayout labelContainer;
    int position;
    Object gainer;

    final GainerAdapter owner;

    public GainerViewHolder(GainerAdapter owner) {
        this.owner = owner;
    }
}
