// Stand-in for the IM UI kit's TAdapterDelegate: tells a TAdapter which holder class draws each row.
package com.netease.nim.uikit.common.adapter;

public interface TAdapterDelegate {
    int getViewTypeCount();

    Class<? extends TViewHolder> viewHolderAtPosition(int position);

    boolean enabled(int position);
}
