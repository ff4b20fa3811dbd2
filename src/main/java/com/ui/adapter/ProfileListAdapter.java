/*
 * Lists Profile entries as rows with a name, a company intro, a label icon and an avatar. A tap on
 * a row's action area goes to an optional ProfileListener. A ProfileViewHolder is created for each
 * inflated row and kept as its tag. getView updates its position and profile on every bind, so
 * onClick reports the current entry.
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
import com.custom.cbean.Profile;
import com.netease.nim.irecent.ExtraUtils;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.List;

public class ProfileListAdapter extends ListAdapterBase {
    private ProfileListener listener;

    public ProfileListAdapter(Context context, List items) {
        super(context, items);
    }

    /**
     * Can be set at any time; clicks that arrive while it is null are ignored.
     */
    public void setListener(ProfileListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProfileViewHolder holder = null;

        if (convertView == null) {
            holder = new ProfileViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add_friend, null);

            holder.avatar = (HeadImageView) convertView.findViewById(R.id.img_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.icon = (ImageView) convertView.findViewById(R.id.img_type);
            holder.intro = (TextView) convertView.findViewById(R.id.txt_mobile);
            // The action row is found by id container and carries the holder as its tag, which is
            // what onClick checks for and reads.
            holder.actionRow = (LinearLayout) convertView.findViewById(R.id.container);
            holder.actionRow.setTag(holder);
            holder.actionRow.setOnClickListener(this);

            convertView.setTag(holder);
        } else {
            holder = (ProfileViewHolder) convertView.getTag();
        }

        // Entries must be Profile objects. The holder's position and profile are replaced on each
        // bind, recycled rows included.
        holder.position = position;

        Profile profile = (Profile) items.get(position);
        holder.profile = profile;

        holder.name.setText(RecentViewHolderAsync.getName(profile.name));
        holder.intro.setText(ExtraUtils.getIntroStr(profile.companyName, profile.companyPostName));
        RecentViewHolderAsync.setVLabelByProfile(context, profile, holder.icon, holder.name);
        RecentViewHolderAsync.setHeadImage(context, holder.avatar, profile.avatarHd);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Only a view with id container is forwarded, with the holder's position and profile. For
        // example, tapping the fourth row reports position 3.
        if (listener != null) {
            ProfileViewHolder holder = (ProfileViewHolder) v.getTag();

            switch (v.getId()) {
                case R.id.container:
                    listener.onItemAction(holder.position, holder.profile);
                    break;
            }
        }
    }

}
