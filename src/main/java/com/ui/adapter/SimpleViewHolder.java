/*
 * Holder tied to one SimpleListAdapter and stored in each of its rows' tags.
 */
package com.ui.adapter;

public class SimpleViewHolder
{
    final SimpleListAdapter adapter;

    public SimpleViewHolder(SimpleListAdapter adapter)
    {
        this.adapter = adapter;
    }
}
