/*
 * Adapter for a contact list sorted by letter. Each row shows a name, a number and an add button,
 * and the first row of each letter also shows a letter header. Section lookup uses a letter's char
 * code as the section index: getFirstLetter returns the upper-cased first char of sortLetters, and
 * getPositionForSection scans for the first item with that char. Taps on the add button reach this
 * adapter's onClick, which forwards the view to callback; the button's tag holds the row's holder.
 */
package com.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.custom.adapter.ListAdapterBase;
import com.custom.widget.CircleImageView;
import com.fuzzycontacts.model.SortModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContactSectionAdapter extends ListAdapterBase<SortModel> implements SectionIndexer
{
    public ContactSectionAdapter (Context context, List<SortModel> items)
    {
        super(context, items);
    }

    /**
     * Returns a char widened to int; for example, sortLetters b gives 66 ('B'). An empty
     * sortLetters throws.
     */
    public int getFirstLetter (SortModel model)
    {
        return model.sortLetters.toUpperCase(Locale.CHINESE).charAt(0);
    }

    /**
     * null becomes a new empty list, so getCount never sees null; any other list is used as given.
     */
    public void setList (List<SortModel> data)
    {
        if (data == null)
        {
            items = new ArrayList<>();
        } else
        {
            items = data;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount ()
    {
        return items.size();
    }

    @Override
    public Object getItem (int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId (int position)
    {
        return position;
    }

    @Override
    public int getPositionForSection (int sectionIndex)
    {
        // Scans from the top and returns the first match. For items A, A, B and sectionIndex 66,
        // it returns 2. If no item matches, it returns -1.
        for (int i = 0; i < getCount(); i++)
        {
            SortModel sortModel = items.get(i);
            String sortStr = sortModel.sortLetters;
            char firstChar = sortStr.toUpperCase(Locale.CHINESE).charAt(0);
            if (firstChar == sectionIndex)
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * Always returns 0 here, and getSections returns null, so only getPositionForSection carries
     * section data.
     */
    @Override
    public int getSectionForPosition (int position)
    {
        return 0;
    }

    @Override
    public Object[] getSections ()
    {
        return null;
    }


    @TargetApi (Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView (final int position, View convertView, ViewGroup parent)
    {
        ContactSectionViewHolder holder;
        if (convertView == null)
        {
            holder = new ContactSectionViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.btn_contact_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.contact_name);
            holder.phoneView = (TextView) convertView.findViewById(R.id.contact_phone);
            holder.letterView = (TextView) convertView.findViewById(R.id.contact_letter);
            holder.addButton = (TextView) convertView.findViewById(R.id.contact_invite);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.icon);

            holder.addButton.setOnClickListener(this);
            holder.addButton.setTag(holder);
            convertView.setTag(holder);
        } else
        {
            holder = (ContactSectionViewHolder) convertView.getTag();
        }

        SortModel sort = items.get(position);
        int firstLetter = getFirstLetter(sort);
        // Runs the scan once per row bound, so each getView costs time in proportion to the list
        // size.
        int section = getPositionForSection(firstLetter);

        // Only the first row of each letter shows the header; for A, A, B it shows at positions 0
        // and 2.
        if (position == section)
        {
            holder.letterView.setVisibility(View.VISIBLE);
            holder.letterView.setText(sort.sortLetters);
        } else
        {
            holder.letterView.setVisibility(View.GONE);
        }

        holder.nameView.setText(sort.name);
        holder.phoneView.setText(sort.mobile);
        // Stored on the holder, which is also the button's tag, so the forwarded click view leads
        // to this row's number.
        holder.phone = sort.mobile;
        if (sort.isFriend)
        {
            holder.addButton.setTextColor(context.getResources().getColor(R.color.gray_333333));
            holder.addButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_invite_gray));
            holder.addButton.setText("已添加");
            // Both branches set color, background, text and clickability, so a recycled row never
            // keeps the other state.
            holder.addButton.setClickable(false);
        } else
        {
            holder.addButton.setTextColor(context.getResources().getColor(R.color.orange_E67743));
            holder.addButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_invite_orange));
            holder.addButton.setText("添加");
            holder.addButton.setClickable(true);
        }

        return convertView;
    }


    @Override
    public void onClick (View v)
    {
        // Does nothing when no callback is set.
        if (callback!=null)
        {
            callback.callback(v);
        }
    }
}
