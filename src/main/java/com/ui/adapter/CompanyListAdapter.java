/*
 * Adapter that binds Company items to company_grid_item rows, showing each company's name and post
 * name. Items are declared as T but cast to Company in getView, so any other item type throws
 * there.
 */
package com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.adapter.ListAdapterBase;
import com.custom.cbean.Company;

import java.util.List;

public class CompanyListAdapter<T> extends ListAdapterBase<T>
{

    public CompanyListAdapter (Context context, List<T> items)
    {
        super(context, items);
    }


    @Override
    public View getView (int position, View convertView, ViewGroup parent)
    {
        GridItemHolder holder;
        if (convertView == null)
        {
            // A holder is built only when a new row is inflated; recycled rows reuse the holder
            // stored in their tag.
            holder = new GridItemHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.company_grid_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.subtitle = (TextView) convertView.findViewById(R.id.subTitle);
            convertView.setTag(holder);
        } else
        {
            holder = (GridItemHolder) convertView.getTag();
        }
        Company company = (Company) items.get(position);
        holder.title.setText(company.companyName);
        holder.subtitle.setText(company.companyPostName);
        return convertView;
    }

}
