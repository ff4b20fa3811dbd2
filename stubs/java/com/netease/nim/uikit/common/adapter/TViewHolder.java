// Stand-in for the IM UI kit's TViewHolder: one list row, made by TAdapter from its class.
package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class TViewHolder {
    protected Context context;
    protected View view;
    protected TAdapter adapter;
    protected int position;

    protected abstract int getResId();

    protected abstract void inflate();

    protected abstract void refresh(Object item);

    protected TAdapter getAdapter() {
        return adapter;
    }

    protected <T extends View> T findView(int id) {
        return (T) view.findViewById(id);
    }

    /** Builds the row view; holders without a layout override this and build it in code. */
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(getResId(), parent, false);
    }

    final View getView(LayoutInflater inflater, ViewGroup parent) {
        view = createView(inflater, parent);
        inflate();
        return view;
    }
}
