/*
 * Caches one share cell's views and the identifiers of the component bound to it; the click
 * handler reads typeName from it.
 */
package com.custom.widget;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ShareItemHolder {
    TextView nameText;
    public String packageName;
    public String className;
    ImageView iconView;
    public String typeName;
    RelativeLayout itemLayout;
    final ShareGridView owner;

    ShareItemHolder(ShareGridView shareGridView) {
        owner = shareGridView;
    }
}
