/*
 * Fills gainer rows from PacketResult.Gainer entries: a name, an avatar and a label icon taken
 * from the gainer's profile, plus the amount. Each row is inflated once, and its views are cached
 * in a GainerViewHolder stored as the row's tag. The holder's position and gainer are reset on
 * every bind, and the avatar sends its clicks to this adapter.
 */
package com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.adapter.ListAdapterBase;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.fennevo.qzl.bean.PacketResult;

import java.util.List;

public class GainerAdapter extends ListAdapterBase {
    public GainerAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GainerViewHolder holder = null;

        // Inflation and findViewById run only for a new row. A recycled row gets its holder back
        // from getTag, which works because the tag is set here.
        if (convertView == null) {
            holder = new GainerViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gainer, null);

            holder.avatar = (HeadImageView) convertView.findViewById(R.id.img_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.vipIcon = (ImageView) convertView.findViewById(R.id.img_type);
            holder.amount = (TextView) convertView.findViewById(R.id.txt_mobile);
            holder.labelContainer = (LinearLayout) convertView.findViewById(R.id.container);

            holder.avatar.setOnClickListener(this);

            convertView.setTag(holder);
        } else {
            holder = (GainerViewHolder) convertView.getTag();
        }

        // Entries must be PacketResult.Gainer. The holder is updated before binding, so it matches
        // the entry the row currently shows.
        PacketResult.Gainer gainer = (PacketResult.Gainer) items.get(position);
        holder.position = position;
        holder.gainer = gainer;

        // Name, avatar and label are filled only when a profile exists; otherwise the name is
        // cleared, the default avatar shown and the label hidden. The avatar's tag points back at
        // the holder.
        if (gainer.profile != null) {
            holder.name.setText(RecentViewHolderAsync.getName(gainer.profile.name));
            RecentViewHolderAsync.setHeadImage(context, holder.avatar, gainer.profile.avatarHd);
            holder.avatar.setTag(holder);
            RecentViewHolderAsync.setVLabelByProfile(context, gainer.profile, holder.vipIcon, holder.name);
        } else {
            holder.name.setText("");
            RecentViewHolderAsync.setDefaultImage(context, holder.avatar);
            RecentViewHolderAsync.setNormal(context, holder.vipIcon, holder.name);
        }
        // String concatenation turns the amount into text and appends a fixed unit suffix, so an
        // amount of 12 displays as 12 followed by that suffix.
        holder.amount.setText(gainer.amount + "朵");

        return convertView;
    }

    @Override
    public void onClick(View v) {

    }
}
