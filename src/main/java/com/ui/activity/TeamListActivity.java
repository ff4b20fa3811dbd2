/*
 * Lists the user's advanced groups from TeamDataCache in a mode chosen by the SELECT_USER_TYPE
 * extra: plain list, share a card, pick groups for a member, or pick an id to share. onCreate
 * reads the extras, sets up the title bar for the mode and loads and sorts the groups. It then
 * registers an observer for group data changes, which onDestroy removes. loadTeams wraps each Team
 * in a MyTeam, and refreshList feeds them to a TeamAdapter, showing the empty text when there is
 * nothing. An OK result for request 1008 closes this screen with OK as well.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.widget.TopTitleBar;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.team.model.Team;
import com.fennevo.qzl.bean.MyTeam;
import com.fennevo.qzl.enums.SelectUserTypeEnum;
import com.ui.adapter.TeamAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 我的群
 */
public class TeamListActivity extends BaseActivity {
    List<MyTeam> myTeams;
    /**
     * Comes from the TEAM_IDS extra and is read only in SHARE_CREATE_MEMBER mode to pre-check
     * matching rows.
     */
    private String[] preselectedTeamIds;//已经添加到发送列表
    private TextView emptyText;
    TopTitleBar titleBar;
    private ListView listView;
    SelectUserTypeEnum selectUserType;
    /**
     * Set only by startShareCard; null in the other modes.
     */
    String sendToId;//接收人Id
    private TeamAdapter adapter;
    /**
     * Sort order for loadTeams, built by TeamCreatorFirstComparator with this activity.
     */
    private Comparator<Team> teamComparator = new TeamCreatorFirstComparator(this);

    //监听群数据的变化
    TeamDataCache.TeamDataChangedObserver teamObserver = new TeamListDataObserver(this);

    private void initViews() {
        titleBar = (TopTitleBar) findViewById(R.id.topBar);
        listView = (ListView) findViewById(R.id.team_list);
        emptyText = (TextView) findViewById(R.id.empty_text);
        // Each mode sets up its own title bar; a null or unlisted mode sets up only the back
        // button and the item click listener.
        if (SelectUserTypeEnum.SHARE_BCARD == selectUserType) {
            titleBar.setTitle("选择群名片");
        } else if (SelectUserTypeEnum.SHARE_CREATE_MEMBER == selectUserType) {
            titleBar.setRightTxtTitle("确定", "选择参与群");
            titleBar.setOnRightClick(new TeamListSelectConfirmCallback(this));
        } else if (SelectUserTypeEnum.None == selectUserType) {
            titleBar.setRightImgsTitle(R.drawable.icon_add_white, 0, "社群");
            titleBar.setOnRightClick(new TeamListCreateMenuCallback(this));
        } else if (SelectUserTypeEnum.SELECT_ID == selectUserType) {
            titleBar.setTitle("分享");
        }
        titleBar.setOnLeftClick(new TeamListCloseCallback(this));
        listView.setOnItemClickListener(new TeamListItemClickListener(this));
    }

    //我的群
    public static void startSelectNone(Activity context) {
        Intent intent = new Intent(context, TeamListActivity.class);
        intent.putExtra("SELECT_USER_TYPE", SelectUserTypeEnum.None);
        context.startActivityForResult(intent, 1008);
    }

    /**
     * Unlike startSelectNone, this starter lets the caller choose the request code.
     */
    public static void startSelectId(Activity context, int request1008) {
        Intent intent = new Intent();
        intent.putExtra("SELECT_USER_TYPE", SelectUserTypeEnum.SELECT_ID);
        intent.setClass(context, TeamListActivity.class);
        context.startActivityForResult(intent, request1008);
    }

    //分享名片
    public static void startShareCard(Activity context, int requestCode, String uid) {
        Intent intent = new Intent(context, TeamListActivity.class);
        intent.putExtra("SEND_TO_ID", uid);
        intent.putExtra("SELECT_USER_TYPE", SelectUserTypeEnum.SHARE_BCARD);
        context.startActivityForResult(intent, requestCode);

    }

    public static void startCreateMember(Activity context, int requestCode, String[] teamIds) {
        Intent intent = new Intent(context, TeamListActivity.class);
        intent.putExtra("SELECT_USER_TYPE", SelectUserTypeEnum.SHARE_CREATE_MEMBER);
        intent.putExtra("TEAM_IDS", teamIds);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * register and unregister both get the same teamObserver field, so onDestroy removes exactly
     * what onCreate added.
     */
    private void setObserverRegistered(boolean registered) {
        if (registered) {
            TeamDataCache.getInstance().registerTeamDataChangedObserver(teamObserver);
        } else {
            TeamDataCache.getInstance().unregisterTeamDataChangedObserver(teamObserver);
        }
    }

    //从缓存取得群列表
    final void loadTeams() {
        // Advanced groups only; the returned list is sorted in place.
        List<Team> teams = TeamDataCache.getInstance().getAllAdvancedTeams();
        if (teams == null || teams.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            Collections.sort(teams, teamComparator);
            myTeams = new ArrayList<MyTeam>();
            for (Team team : teams) {
                MyTeam myTeam = new MyTeam();
                myTeam.team = team;
                myTeams.add(myTeam);
                // Example: with preselected ids a and b and groups a and c, only the row for a is
                // marked checked; other modes leave isCheck untouched.
                if (selectUserType == SelectUserTypeEnum.SHARE_CREATE_MEMBER) {
                    if (preselectedTeamIds != null && preselectedTeamIds.length > 0) {
                        for (String teamId : preselectedTeamIds) {
                            if (teamId.equals(team.getId())) {
                                myTeam.isCheck = true;
                                break;
                            }
                        }
                    }
                }
            }
            refreshList();
        }
    }

    final void refreshList() {
        if (myTeams == null || myTeams.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            return;
        }
        emptyText.setVisibility(View.GONE);
        // The adapter is built once with the mode; later calls just hand it the current list.
        if (adapter == null) {
            adapter = new TeamAdapter(mContext, myTeams, selectUserType);
            listView.setAdapter(adapter);
        } else {
            adapter.setItems(myTeams);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1008) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_list);
        sendToId = getIntent().getStringExtra("SEND_TO_ID");
        selectUserType = (SelectUserTypeEnum) getIntent().getSerializableExtra("SELECT_USER_TYPE");
        preselectedTeamIds = getIntent().getStringArrayExtra("TEAM_IDS");
        initViews();
        loadTeams();
        // Registered after the first load, so only later changes reach the observer.
        setObserverRegistered(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setObserverRegistered(false);
    }

}
