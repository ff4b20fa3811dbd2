/*
 * Holds the views of one host row and the position and room it was last bound to, so
 * ChatRoomMasterAdapter can rebind without new lookups and can report which item was clicked.
 */
package com.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.widget.CircleImageView;

/**
 * 课堂主持人适配器对象
 */
public class ChatRoomMasterViewHolder {
    CircleImageView avatar;

    TextView masterName;

    ImageView masterLabelIcon;

    TextView roomName;

    TextView status;

    TextView time;

    TextView price;

    TextView alertCount;

    TextView alertLabel;

    View alertContainer;

    ImageView alertIcon;

    TextView actionText;

    ImageView priceUnitIcon;

    ImageView countdownIcon;

    /**
     * The adapter that created this holder; it is fixed for the holder's lifetime.
     */
    final ChatRoomMasterAdapter adapter;

    int position;

    Object room;

    public ChatRoomMasterViewHolder(ChatRoomMasterAdapter adapter) {
        this.adapter = adapter;
    }

}
