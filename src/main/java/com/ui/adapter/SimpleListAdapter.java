/*
 * Adapter that inflates simple_list_item rows and recycles them through a SimpleViewHolder kept in
 * the tag. It binds no item data to the rows, and its onClick adds nothing to the base class's.
 */
package com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.custom.adapter.ListAdapterBase;

import java.util.List;

public class SimpleListAdapter<T> extends ListAdapterBase<T>
{

    public SimpleListAdapter (Context context, List<T> items)
    {
        super(context, items);
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent)
    {
        SimpleViewHolder holder;
        if (convertView == null)
        {
            holder = new SimpleViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.simple_list_item, null);
            convertView.setTag(holder);
        } else
        {
            // A recycled row is returned unchanged, so it shows whatever its layout already holds.
            holder = (SimpleViewHolder) convertView.getTag();
        }
        return convertView;
    }


    @Override
    public void onClick (View v)
    {
        super.onClick(v);

    }
}
