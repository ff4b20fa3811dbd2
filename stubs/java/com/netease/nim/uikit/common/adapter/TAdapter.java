// Stand-in for the IM UI kit's TAdapter: a list adapter whose rows are TViewHolders chosen by a TAdapterDelegate.
package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class TAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> items;
    protected final TAdapterDelegate delegate;
    private final LayoutInflater inflater;
    private final List<Class<?>> holderClasses = new ArrayList<>();

    public TAdapter(Context context, List<T> items, TAdapterDelegate delegate) {
        this.context = context;
        this.items = items;
        this.delegate = delegate;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, delegate.getViewTypeCount());
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> c = delegate.viewHolderAtPosition(position);
        int type = holderClasses.indexOf(c);
        if (type < 0) {
            holderClasses.add(c);
            type = holderClasses.size() - 1;
        }
        return type % getViewTypeCount();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return delegate.enabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TViewHolder holder;
        Class<? extends TViewHolder> c = delegate.viewHolderAtPosition(position);
        if (convertView != null && c.isInstance(convertView.getTag())) {
            holder = (TViewHolder) convertView.getTag();
        } else {
            try {
                holder = c.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + c, e);
            }
            holder.adapter = this;
            holder.context = context;
            convertView = holder.getView(inflater, parent);
            convertView.setTag(holder);
        }
        holder.position = position;
        holder.refresh(getItem(position));
        return convertView;
    }
}
