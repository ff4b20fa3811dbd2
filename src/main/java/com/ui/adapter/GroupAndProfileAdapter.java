/*
 * Shows either groups or user profiles from one layout, switching on a mode flag that decides how
 * each item is cast and which row parts appear. In group mode the intro and label icon are hidden
 * and a join action is offered; in profile mode an add action is offered. The holder is the tag of
 * the row, its root and its action label. Clicks on the root and the label go to the inherited
 * callback as the raw view.
 */
package com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.adapter.ListAdapterBase;
import com.custom.cbean.Profile;
import com.custom.cbean.TeamExtra;
import com.custom.widget.CircleImageView;
import com.netease.nim.irecent.ExtraUtils;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.fennevo.qzl.bean.Group;

import java.util.List;

public class GroupAndProfileAdapter extends ListAdapterBase {
    private boolean isGroupMode;

    public GroupAndProfileAdapter(Context context, List items, boolean isGroupMode) {
        super(context, items);
        this.isGroupMode = isGroupMode;
    }

    /**
     * The new list must match the new mode: every item a Group when isGroupMode is true and a
     * Profile otherwise, or the cast in getView throws ClassCastException.
     */
    public void updateData(List items, boolean isGroupMode) {
        this.isGroupMode = isGroupMode;
        super.setItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupAndProfileViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_and_profile, null);

            holder = new GroupAndProfileViewHolder(this);
            holder.root = convertView.findViewById(R.id.root);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.img_avatar);
            holder.vipIcon = (ImageView) convertView.findViewById(R.id.img_type);
            holder.groupIcon = (ImageView) convertView.findViewById(R.id.img_avatar_teamspecail);
            holder.teamIcon = (ImageView) convertView.findViewById(R.id.teamface);
            holder.intro = (TextView) convertView.findViewById(R.id.txt_mobile);
            holder.name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.actionLabel = (TextView) convertView.findViewById(R.id.right_tv);

            // The holder is set as the tag of both clickable views, so whoever receives the
            // clicked view can reach the row's data. These listeners are set once per inflated
            // row.
            holder.actionLabel.setTag(holder);
            holder.actionLabel.setOnClickListener(this);

            holder.root.setTag(holder);
            holder.root.setOnClickListener(this);

            convertView.setTag(holder);
        } else {
            holder = (GroupAndProfileViewHolder) convertView.getTag();
        }

        // Intro and label visibility follow the current mode on every bind, since updateData can
        // switch it under recycled rows. holder.isGroup records the mode the row now shows.
        holder.isGroup = this.isGroupMode;
        if (this.isGroupMode) {
            holder.intro.setVisibility(View.GONE);
            holder.vipIcon.setVisibility(View.GONE);
        } else {
            holder.intro.setVisibility(View.VISIBLE);
            holder.vipIcon.setVisibility(View.VISIBLE);
        }

        if (this.isGroupMode) {
            Group group = (Group) items.get(position);
            holder.data = group;

            holder.name.setText(group.name);
            // Group fields are copied into a fresh TeamExtra because setTeamViewByExtra takes that
            // type. It fills the team icon, group icon and avatar from it.
            TeamExtra team = new TeamExtra();
            team.city = group.city;
            team.avatarHd = group.avatarHd;
            team.crowned = group.crowned;
            team.id = group.id;
            team.province = group.province;
            team.type = group.type;

            RecentViewHolderAsync.setTeamViewByExtra(team, holder.teamIcon, holder.groupIcon, holder.avatar, context);

            // Clickability is reset on every bind so a recycled row takes the state of its new
            // group. A joined group's label is plain, non-clickable text.
            if (!group.joined) {
                holder.actionLabel.setText(context.getString(R.string.operation_join));
                holder.actionLabel.setClickable(true);
            } else {
                holder.actionLabel.setText(context.getString(R.string.operation_clickable_joined));
                holder.actionLabel.setClickable(false);
            }
        } else {
            Profile profile = (Profile) items.get(position);
            holder.data = profile;

            holder.name.setText(RecentViewHolderAsync.getName(profile.name));
            holder.intro.setText(ExtraUtils.getIntroStr(profile.companyName, profile.companyPostName));
            RecentViewHolderAsync.setVLabelByProfile(context, profile, holder.vipIcon, holder.name);
            RecentViewHolderAsync.setHeadImage(context, holder.avatar, profile.avatarHd);

            // The same rule applies to profiles: only non-friends get a clickable add label.
            if (!profile.isFriend) {
                holder.actionLabel.setText(context.getString(R.string.operation_add_clickable_label));
                holder.actionLabel.setClickable(true);
            } else {
                holder.actionLabel.setText(context.getString(R.string.operation_added));
                holder.actionLabel.setClickable(false);
            }
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Clicks on the action label and on the root both arrive here and are passed on as the raw
        // view, whose tag is the row's holder. Nothing happens while callback is null.
        if (callback != null) {
            callback.callback(v);
        }
    }

}
