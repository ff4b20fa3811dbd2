/*
 * Caches one contact-operation row's icon, title and container, with its position and
 * OperContactEnum type, for the owning ContactOperationAdapter.
 */
package com.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennevo.qzl.enums.OperContactEnum;

public class OperContactViewHolder {
    ImageView icon;
    TextView title;
    LinearLayout container;
    int position;
    OperContactEnum contactType;

    final ContactOperationAdapter owner;

    public OperContactViewHolder(ContactOperationAdapter owner) {
        this.owner = owner;
    }
}
