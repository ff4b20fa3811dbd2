/*
 * Lists a team's members with display name and avatar, and reports a tap on a member's row area to
 * the TeamMemberListener given at construction. Each inflated row keeps a TeamMemberViewHolder as
 * its tag. Every bind updates the holder's position and member and re-tags the avatar, so click
 * handling finds the current entry.
 */
package com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.adapter.ListAdapterBase;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public class TeamMemberAdapter extends ListAdapterBase {
    private TeamMemberListener listener;

    public TeamMemberAdapter(Context context, List items, TeamMemberListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TeamMemberViewHolder holder = null;
        if (convertView == null) {
            holder = new TeamMemberViewHolder(this);

            convertView = LayoutInflater.from(context).inflate(R.layout.item_groupmember, null);
            holder.avatar = (HeadImageView) convertView.findViewById(R.id.img_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.actionRow = (LinearLayout) convertView.findViewById(R.id.container);

            // The avatar and the action row both send clicks to this adapter and both carry the
            // holder as tag, but onClick acts only on the action row.
            holder.avatar.setOnClickListener(this);
            holder.actionRow.setOnClickListener(this);

            holder.actionRow.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (TeamMemberViewHolder) convertView.getTag();
        }

        TeamMember member = (TeamMember) items.get(position);
        holder.position = position;
        holder.member = member;

        // The name comes from TeamDataCache by the member's team id and account, and the avatar is
        // loaded by account.
        holder.name.setText(TeamDataCache.getInstance().getTeamMemberDisplayName(member.getTid(), member.getAccount()));
        holder.avatar.loadBuddyAvatar(member.getAccount());
        holder.avatar.setTag(holder);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            TeamMemberViewHolder holder = (TeamMemberViewHolder) v.getTag();

            // A click on the container row reports the holder's position and member. An avatar
            // click falls to default and does nothing, and a null listener drops all clicks.
            switch (v.getId()) {
                case R.id.container:
                    listener.onMemberClick(holder.position, holder.member);
                    break;
                default:
                    break;
            }
        }
    }

}
