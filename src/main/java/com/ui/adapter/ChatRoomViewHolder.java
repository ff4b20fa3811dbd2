/*
 * Holds the views of one room row plus the position and room it was last bound to, which
 * ChatRoomUserAdapter reuses when binding and reads when a click comes in.
 */
package com.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.widget.CircleImageView;

/**
 *
 * 课堂适配器对象
 */
public class ChatRoomViewHolder {

    CircleImageView avatar;

    TextView name;

    TextView status;

    TextView time;

    TextView price;

    TextView alertCount;

    TextView alertLabel;

    TextView actionText;

    View alertContainer;

    ImageView alertIcon;

    ImageView priceUnitIcon;

    ImageView countdownIcon;

    /**
     * The adapter that created this holder; it never changes.
     */
    final ChatRoomUserAdapter adapter;

    int position;

    Object room;

    public ChatRoomViewHolder(ChatRoomUserAdapter adapter) {
        this.adapter = adapter;
    }
}
