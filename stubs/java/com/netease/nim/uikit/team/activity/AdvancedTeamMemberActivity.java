// Stand-in for the IM UI kit's team member list screen: every member with role; a tap opens the member's info.
package com.netease.nim.uikit.team.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.SimpleCallback;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.ViewBuilder;
import com.netease.nim.uikit.team.helper.TeamHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdvancedTeamMemberActivity extends Activity {
    private static final String EXTRA_ID = "EXTRA_ID";
    private String teamId;
    private final List<TeamMember> members = new ArrayList<>();
    private BaseAdapter adapter;
    private TextView countView;

    public static void startActivityForResult(Activity activity, String tid, int requestCode) {
        Intent intent = new Intent(activity, AdvancedTeamMemberActivity.class);
        intent.putExtra(EXTRA_ID, tid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teamId = getIntent().getStringExtra(EXTRA_ID);
        final ViewBuilder b = new ViewBuilder(this);
        LinearLayout root = b.screen(this, "群成员");
        countView = b.text(14);
        countView.setPadding(b.dp(12), b.dp(8), b.dp(12), b.dp(8));
        root.addView(countView);
        ListView listView = new ListView(this);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return members.size();
            }

            @Override
            public Object getItem(int position) {
                return members.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                HeadImageView head = new HeadImageView(AdvancedTeamMemberActivity.this);
                TextView name = b.text(16);
                TextView role = b.text(12);
                TeamMember member = members.get(position);
                head.loadBuddyAvatar(member.getAccount());
                name.setText(TeamDataCache.getInstance().getTeamMemberDisplayName(teamId, member.getAccount()));
                role.setText(AdvancedTeamMemberInfoActivity.roleText(member));
                role.setGravity(Gravity.RIGHT);
                return b.row(head, name, role);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AdvancedTeamMemberInfoActivity.startActivityForResult(AdvancedTeamMemberActivity.this, members.get(position).getAccount(), teamId);
            }
        });
        root.addView(listView, ViewBuilder.fill());
        load();
    }

    private void load() {
        TeamDataCache.getInstance().fetchTeamMemberList(teamId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result) {
                members.clear();
                if (success && result != null) {
                    members.addAll(result);
                    Collections.sort(members, TeamHelper.teamMemberComparator);
                }
                countView.setText(success ? "共" + members.size() + "人" : "加载群成员失败");
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AdvancedTeamMemberInfoActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            NIMClient.getService(TeamService.class).updateMemberNick(teamId, NimUIKit.getAccount(),
                    data.getStringExtra(AdvancedTeamMemberInfoActivity.EXTRA_NAME)).setCallback(new RequestCallbackWrapper<Void>() {
                @Override
                public void onResult(int code, Void result, Throwable exception) {
                    load();
                }
            });
        }
    }
}
