// Stand-in for the IM UI kit's ContactDataAdapter: the contacts list adapter (function entries, then friends).
package com.netease.nim.uikit.contact.core.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.nim.uikit.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.contact.core.item.ContactItem;
import com.netease.nim.uikit.contact.core.viewholder.AbsContactViewHolder;
import com.netease.nim.uikit.contact.core.viewholder.ContactHolder;

import java.util.ArrayList;
import java.util.List;

public class ContactDataAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final Class<? extends AbsContactViewHolder> funcHolderClass;
    private final List<AbsContactItem> items = new ArrayList<>();

    public ContactDataAdapter(Context context, Class<? extends AbsContactViewHolder> funcHolderClass) {
        this.inflater = LayoutInflater.from(context);
        this.funcHolderClass = funcHolderClass;
    }

    public void setItems(List<AbsContactItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AbsContactItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof ContactItem ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsContactViewHolder holder;
        if (convertView == null) {
            Class<? extends AbsContactViewHolder> c = getItemViewType(position) == 1 ? ContactHolder.class : funcHolderClass;
            try {
                holder = c.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + c, e);
            }
            convertView = holder.inflate(inflater);
            convertView.setTag(holder);
        } else {
            holder = (AbsContactViewHolder) convertView.getTag();
        }
        holder.refresh(this, position, items.get(position));
        return convertView;
    }
}
