/*
 * Lists the user's teams, each a MyTeam wrapping a Team, with a name, team images and a check icon
 * under the SHARE_CREATE_MEMBER selection type. Section headings come from comparing each team's
 * creator with the current session key. A heading sits above the first row, and a joined heading
 * appears where teams created by the session's user give way to others. This layout expects the
 * user's own teams to come first.
 */
package com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.account.AppGlobals;
import com.custom.adapter.ListAdapterBase;
import com.custom.widget.CircleImageView;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.netease.nimlib.sdk.team.model.Team;
import com.fennevo.qzl.bean.MyTeam;
import com.fennevo.qzl.enums.SelectUserTypeEnum;

import java.util.List;

public class TeamAdapter extends ListAdapterBase {
    private SelectUserTypeEnum selectType;

    public TeamAdapter(Context context, List items, SelectUserTypeEnum selectType) {
        super(context, items);
        this.selectType = selectType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TeamViewHolder holder = null;

        if (convertView == null) {
            holder = new TeamViewHolder(this);

            convertView = LayoutInflater.from(context).inflate(R.layout.item_team, null);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.img_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.header = (TextView) convertView.findViewById(R.id.txt_membercounttag);
            holder.teamIcon = (ImageView) convertView.findViewById(R.id.teamface);
            holder.teamBadge = (ImageView) convertView.findViewById(R.id.img_avatar_teamspecail);
            holder.check = (ImageView) convertView.findViewById(R.id.checked);

            // Decided once per inflated row, because selectType is set only in the constructor.
            if (selectType == SelectUserTypeEnum.SHARE_CREATE_MEMBER) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.GONE);
            }

            convertView.setTag(holder);
        } else {
            holder = (TeamViewHolder) convertView.getTag();
        }

        MyTeam temp = (MyTeam) items.get(position);
        Team team = temp.team;

        holder.name.setText(team.getName());
        RecentViewHolderAsync.setTeamViewByTeam(team, holder.teamIcon, holder.teamBadge, holder.avatar, context);

        // The first row always gets a heading: the created text if the session key equals this
        // team's creator, otherwise the joined text. For teams [mine, mine, other], row 0 shows
        // the created heading.
        if (position == 0) {
            if (AppGlobals.getSessionKey().equals(team.getCreator())) {
                holder.header.setText("我建的社群");
            } else {
                holder.header.setText("加入的社群");
            }
            holder.header.setVisibility(View.VISIBLE);
        } else if (position >= 1) {
            MyTeam str = (MyTeam) items.get(position - 1);
            Team strp = str.team;

            // A heading appears only at the boundary where the previous team was created by the
            // session's user and this one was not. In the example, row 1 gets no heading and row 2
            // shows the joined one. Every other row hides it, which also clears headings left on
            // recycled rows.
            if (AppGlobals.getSessionKey().equals(strp.getCreator()) && !AppGlobals.getSessionKey().equals(team.getCreator())) {
                holder.header.setText("加入的社群");
                holder.header.setVisibility(View.VISIBLE);
            } else {
                holder.header.setVisibility(View.GONE);
            }
        } else {
            holder.header.setVisibility(View.GONE);
        }

        // Refreshed on every bind from the wrapper's isCheck flag.
        if (selectType == SelectUserTypeEnum.SHARE_CREATE_MEMBER) {
            if (temp.isCheck) {
                holder.check.setImageResource(R.drawable.btn_op_selected);
            } else {
                holder.check.setImageResource(R.drawable.btn_op_normal);
            }
        }

        return convertView;
    }

}
