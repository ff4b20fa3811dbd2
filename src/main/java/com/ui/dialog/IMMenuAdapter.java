/*
 * List adapter for the IM menu popup. Each IMMenuEnum row shows the constant's description and
 * icon, plus a red-dot tip view only when the constant's red-dot flag is set.
 */
package com.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.adapter.ListAdapterBase;
import com.netease.nim.uikit.R;

import java.util.List;

public class IMMenuAdapter extends ListAdapterBase<IMMenuEnum> {

    public IMMenuAdapter(Context context, List<IMMenuEnum> mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled with the view-holder pattern: a new row is inflated and its three
        // views cached in its tag, while a recycled row reuses the cached holder. Every field
        // below must therefore be set on each call.
        IMMenuViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_menu_list, null);
            viewHolder = new IMMenuViewHolder(this);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tipView = (TextView) convertView.findViewById(R.id.tv_tipview);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.img_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (IMMenuViewHolder) convertView.getTag();
        }

        IMMenuEnum model = items.get(position);
        viewHolder.nameView.setText(model.getDesc());
        viewHolder.iconView.setImageResource(model.getResId());
        // Both visibility states are set explicitly because a recycled row may still carry the
        // other state from its previous item.
        if(model.isRedDot()){
            viewHolder.tipView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tipView.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
