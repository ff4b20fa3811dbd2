/*
 * Adapter that shows Profile entries in gridview_item cells as an avatar and a display name.
 * RecentViewHolderAsync formats the name and loads the head image. The list is raw and cast to
 * Profile for each cell. Views are recycled through a ProfileGridViewHolder kept in the view tag.
 */
package com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.custom.cbean.Profile;
import com.custom.utils.DebugLog;
import com.custom.widget.CircleImageView;
import com.netease.nim.irecent.RecentViewHolderAsync;

import java.util.List;

public class ProfileGridAdapter extends BaseAdapter
{
    protected Context context;
    protected List profiles;

    public ProfileGridAdapter (Context context, List items)
    {
        this.context = context;
        this.profiles = items;
    }

    @Override
    public int getCount ()
    {
        // A null list is reported as zero items, so the grid shows nothing instead of failing in
        // getCount.
        if (profiles == null)
        {
            return 0;
        }
        return profiles.size();
    }

    @Override
    public Object getItem (int i)
    {
        // Unlike getCount, this does not guard against a null list.
        return profiles.get(i);
    }

    @Override
    public long getItemId (int i)
    {
        return i;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent)
    {
        ProfileGridViewHolder holder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item, null);
            holder = new ProfileGridViewHolder(this);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.icon);
            holder.labelView = (TextView) convertView.findViewById(R.id.label);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else
        {
            holder = (ProfileGridViewHolder) convertView.getTag();
        }
        // Logs each bind, which includes every rebind of a recycled cell.
        DebugLog.logTest("GridViewAdapter position: " + position);

        Profile profile = (Profile) profiles.get(position);

        holder.nameView.setText(RecentViewHolderAsync.getName(profile.name));
        RecentViewHolderAsync.setHeadImage(context, holder.avatarView, profile.avatarHd);
        return convertView;
    }
}
