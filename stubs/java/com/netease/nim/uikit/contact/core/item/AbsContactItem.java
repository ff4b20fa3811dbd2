// Stand-in for the IM UI kit's AbsContactItem: one entry of the contacts list.
package com.netease.nim.uikit.contact.core.item;

public abstract class AbsContactItem {
    public abstract int getItemType();

    public abstract String belongsGroup();
}
