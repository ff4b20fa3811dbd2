/*
 * Holds the views of one contact-card row together with its bound position and data object, and
 * keeps a fixed reference to the ChatRoomAdapter that created it.
 */
package com.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.widget.CircleImageView;

public class ContactCardViewHolder {
    CircleImageView avatar;
    TextView title;
    TextView subtitle;
    TextView time;
    ImageView icon1;
    ImageView icon2;
    TextView status;
    TextView count;
    TextView badge;
    Object data;
    View divider;

    int position;

    final ChatRoomAdapter owner;

    public ContactCardViewHolder(ChatRoomAdapter owner) {
        this.owner = owner;
    }
}
