/*
 * Menu screen for one group with rows to edit it, open its chat and dismiss it. The Team arrives
 * in the intent. Edit passes it to TeamEditActivity, chat starts a group session by its id, and
 * dismiss asks for confirmation in an ActionDialog whose left button runs
 * TeamManageDismissCallback.
 */
package com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.widget.TopTitleBar;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nimlib.sdk.team.model.Team;
import com.ui.dialog.ActionDialog;

public class TeamManageActivity extends BaseActivity {
    /**
     * Read from TEAM_EXTRA in onCreate; the chat and dismiss rows call methods on it, so they need
     * that extra.
     */
    Team team;

    private void initViews() {
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.topBar);
        //编辑群名片
        View editTeamView = findViewById(R.id.edit_card);
        ((TextView) editTeamView.findViewById(R.id.title)).setText(R.string.edit_team);
        //进入群聊
        View teamChatView = findViewById(R.id.enter_chat);
        ((TextView) teamChatView.findViewById(R.id.title)).setText(R.string.enter_team_chat);

        //解散群
        View dismissTeamView = findViewById(R.id.dismiss_team);
        ((TextView) dismissTeamView.findViewById(R.id.title)).setText(R.string.dismiss_team);

        editTeamView.setOnClickListener(this);
        teamChatView.setOnClickListener(this);
        dismissTeamView.setOnClickListener(this);
        titleBar.setTitle(getString(R.string.team_manage));
        titleBar.setOnLeftClick(new TeamManageCloseCallback(this));
    }

    public static void start(Context context, Team team) {
        Intent intent = new Intent(context, TeamManageActivity.class);
        intent.putExtra("TEAM_EXTRA", team);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_card:
                TeamEditActivity.start(mContext, team);
                break;
            case R.id.enter_chat:
                SessionHelper.startTeamSession(mContext, team.getId());
                break;
            case R.id.dismiss_team:
                //解散
                ActionDialog dialog = new ActionDialog(mContext);
                dialog.setTitleText("解散群");
                // Example: name Hikers and id 123 give a prompt to confirm dismissing Hikers(123).
                dialog.setMessageText("您确定解散 " + team.getName() + "(" + team.getId() + ")");
                // The callback receives the dialog as well as the activity.
                dialog.setLeftListener(new TeamManageDismissCallback(this, dialog));
                dialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_manage);
        // initViews does not use team, so reading it afterwards works.
        initViews();
        if (getIntent().hasExtra("TEAM_EXTRA")) {
            team = (Team) getIntent().getSerializableExtra("TEAM_EXTRA");
        }
    }


}
