/*
 * Base list adapter that holds a List of items, a context, an optional ItemActionListener and a
 * ClickCallback. It supplies counting, item lookup and ids based on position. getView returns
 * null, so subclasses must build the rows. As a click listener it passes the clicked view to the
 * callback when one is set.
 */
package com.custom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class ListAdapterBase<T> extends BaseAdapter implements View.OnClickListener {

    protected List<T> items;
    protected Context context;
    protected ItemActionListener itemListener;
    protected ClickCallback callback;
    protected int count;

    /**
     * Keeps the caller's list by reference; a null list counts as empty.
     */
    public ListAdapterBase(Context c, List<T> list) {
        this.context = c;
        this.items = list;
    }

    /**
     * Instantiates a new List adapter base.
     *
     * @param argContext   the arg context
     * @param itemList     the item list
     * @param itemListener the item listener
     */
    public ListAdapterBase(Context argContext, List<T> itemList, ItemActionListener itemListener) {
        this(argContext, itemList);
        this.itemListener = itemListener;
    }

    public void setCallback(ClickCallback callback) {
        this.callback = callback;
    }

    public void setItems(List<T> items) {
        this.items = items;
        // Notifies observers so the attached list redraws with the new items.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (items != null) {
            // count keeps the last size returned.
            count = items.size();
        } else {
            count = 0;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Needs a non-null list and a position in range, or the list access throws.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            callback.callback(view);
        }
    }
}
