/*
 * Holds public references to one contact row's avatar, text views and add button, plus a phone
 * string.
 */
package com.ui.adapter;

import android.widget.TextView;

import com.custom.widget.CircleImageView;

public class ContactSectionViewHolder
{
    public CircleImageView avatarView;
    public TextView nameView;
    public TextView phoneView;
    public TextView letterView;
    public TextView addButton;
    public String phone;
}
