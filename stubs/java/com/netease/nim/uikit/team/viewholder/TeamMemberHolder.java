// Stand-in for the IM UI kit's TeamMemberHolder: one tile of the team member grid.
package com.netease.nim.uikit.team.viewholder;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.ViewBuilder;
import com.netease.nim.uikit.team.adapter.TeamMemberAdapter;

public class TeamMemberHolder extends TViewHolder {
    public interface TeamMemberHolderEventListener {
        void onHeadImageViewClick(String account);
    }

    private HeadImageView head;
    private TextView name;
    private TextView role;
    private TextView add;

    @Override
    protected int getResId() {
        return 0;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        ViewBuilder b = new ViewBuilder(context);
        head = new HeadImageView(context);
        add = b.text(28);
        add.setText("+");
        add.setGravity(Gravity.CENTER);
        add.setBackgroundColor(Color.parseColor("#EEEEEE"));
        name = b.text(12);
        name.setGravity(Gravity.CENTER);
        name.setSingleLine(true);
        role = b.text(10);
        role.setGravity(Gravity.CENTER);
        role.setTextColor(Color.parseColor("#F5A623"));
        LinearLayout tile = b.column();
        tile.setGravity(Gravity.CENTER_HORIZONTAL);
        tile.setPadding(b.dp(4), b.dp(4), b.dp(4), b.dp(4));
        tile.addView(head, new LinearLayout.LayoutParams(b.dp(48), b.dp(48)));
        tile.addView(add, new LinearLayout.LayoutParams(b.dp(48), b.dp(48)));
        tile.addView(name);
        tile.addView(role);
        return tile;
    }

    @Override
    protected void inflate() {
    }

    @Override
    protected void refresh(Object item) {
        final TeamMemberAdapter.TeamMemberItem member = (TeamMemberAdapter.TeamMemberItem) item;
        final TeamMemberAdapter teamAdapter = (TeamMemberAdapter) getAdapter();
        boolean isAdd = member.getTag() == TeamMemberAdapter.TeamMemberItemTag.ADD;
        add.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        head.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        name.setVisibility(isAdd ? View.INVISIBLE : View.VISIBLE);
        if (isAdd) {
            role.setVisibility(View.INVISIBLE);
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (teamAdapter.getAddMemberCallback() != null) {
                        teamAdapter.getAddMemberCallback().onAddMember();
                    }
                }
            });
            return;
        }
        head.loadBuddyAvatar(member.getAccount());
        name.setText(TeamDataCache.getInstance().getTeamMemberDisplayName(member.getTid(), member.getAccount()));
        role.setVisibility(member.getDesc() == null ? View.INVISIBLE : View.VISIBLE);
        role.setText("owner".equals(member.getDesc()) ? "群主" : "管理员");
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (teamAdapter.getEventListener() != null) {
                    teamAdapter.getEventListener().onHeadImageViewClick(member.getAccount());
                }
            }
        });
    }
}
