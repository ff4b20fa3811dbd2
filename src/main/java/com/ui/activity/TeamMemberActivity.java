/*
 * Shows the members of one group and, when the user taps one, opens PacketSendActivity for that
 * member. onCreate reads the group id, then initViews sets up the list and loading view and asks
 * TeamDataCache for the members with a TeamMemberLoadCallback. refreshList shows an error in the
 * loading view when members is empty, and otherwise fills a TeamMemberAdapter that is created
 * once. An OK result for request 100 from the send screen is passed back to the caller, and this
 * screen closes.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.custom.account.AppGlobals;
import com.custom.activity.BaseActivity;
import com.custom.utils.ToastUtils;
import com.custom.widget.PageLoading;
import com.custom.widget.TopTitleBar;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.ui.adapter.TeamMemberAdapter;
import com.ui.adapter.TeamMemberListener;
import com.ui.widget.CustomListView;

import java.util.List;

public class TeamMemberActivity extends BaseActivity implements TeamMemberListener {
    /**
     * Request code for PacketSendActivity; onActivityResult matches it as the literal 100 because
     * its parameter of the same name hides this field.
     */
    private final int requestCode = 100;
    private String teamId;
    PageLoading pageLoading;
    private CustomListView memberListView;
    private TeamMemberAdapter memberAdapter;
    /**
     * Package-private so other classes in this package can fill it before refreshList runs.
     */
    List<TeamMember> members;

    private void initViews() {
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.topBar);
        memberListView = (CustomListView) findViewById(R.id.member_list);
        pageLoading = (PageLoading) findViewById(R.id.page_loading);
        titleBar.setTitle("发送给好友");
        titleBar.setOnLeftClick(new TeamMemberCloseCallback(this));
        pageLoading.setLineLoadingClick(new TeamMemberReloadCallback(this));
        loadMembers();
    }

    public static void start(Activity context, String teamId, int requestCode) {
        Intent intent = new Intent(context, TeamMemberActivity.class);
        intent.putExtra("TEAM_ID_EXTRA", teamId);
        context.startActivityForResult(intent, requestCode);
    }

    final void loadMembers() {
        TeamDataCache.getInstance().fetchMyTeamMemberList(teamId, new TeamMemberLoadCallback(this));
    }

    final void refreshList() {
        if (members == null || members.isEmpty()) {
            pageLoading.setError(mHandler, "暂无群成员!");
            return;
        }
        if (memberAdapter == null) {
            memberAdapter = new TeamMemberAdapter(mContext, members, this);
            memberListView.setAdapter(memberAdapter);
        } else {
            memberAdapter.setItems(members);
        }
    }


    @Override
    public void onMemberClick(int itemId, Object model) {
        TeamMember teamMember = (TeamMember) model;
        // The session key is compared with the member's account to block sending to oneself.
        if (AppGlobals.getSessionKey().equals(teamMember.getAccount())) {
            ToastUtils.showToast(mContext, "不能自己发送给自己!");
        } else {
            PacketSendActivity.startForTeamMember(this, teamMember, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The send screen's result data is forwarded unchanged.
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_member);
        // Must be read before initViews, which starts loading with this id.
        teamId = getIntent().getStringExtra("TEAM_ID_EXTRA");
        initViews();
    }

}
