/*
 * Lets the user review and add participants for a chat room, showing each account as a checkable
 * contact row. The user ids from the intent go into a sorted set, and refreshMembers turns them
 * into rows. Picks returned under request 100 go to mergeSelectedMembers, which adds accounts not
 * yet seen and re-checks rows already present. accountSet and contacts are kept in step: each
 * account in contacts is also in the set, which prevents duplicate rows. Both paths end with
 * updateEmptyState and then refreshAdapter.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.custom.activity.BaseActivity;
import com.custom.adapter.ItemActionListener;
import com.custom.widget.PageLoading;
import com.custom.widget.TopTitleBar;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.fennevo.qzl.bean.ContactCircle;
import com.ui.adapter.ContactAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class ChatroomMembersActivity extends BaseActivity implements ItemActionListener {
    private final int requestCode = 100;
    private ListView listView;
    PageLoading pageLoading;
    private ContactAdapter adapter;
    /**
     * Holds the intent's ids at first. Each picker result replaces it.
     */
    String[] userIds;
    private String[] teamIds;
    /**
     * Records every account already shown. Being a TreeSet, it makes the initial rows come out in
     * string order of account id.
     */
    private TreeSet<String> accountSet = new TreeSet<String>();
    /**
     * The rows in display order. The initial rows are sorted, and rows added later are appended in
     * the order they arrive.
     */
    List<ContactCircle> contacts = new ArrayList<ContactCircle>();

    /**
     * Called once from onCreate while contacts is still empty. Because it walks the whole set, a
     * second call would append duplicate rows.
     */
    private void refreshMembers() {
        if (userIds != null && userIds.length > 0) {
            for (String id : userIds) {
                accountSet.add(id);
            }
        }

        // Every initial row starts checked.
        for (String id : accountSet) {
            NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(id);
            ContactCircle contactCircle = new ContactCircle();
            contactCircle.userInfo = userInfo;
            contactCircle.isCheck = true;
            contacts.add(contactCircle);
        }

        updateEmptyState();
        refreshAdapter();
    }

    /**
     * Sends arr as USER_IDS. A null arr leads to an empty list and the add prompt.
     */
    public static void startForResult(Activity activity, int requestCode, String[] arr) {
        Intent intent = new Intent();
        intent.putExtra("USER_IDS", arr);
        intent.setClass(activity, ChatroomMembersActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initViews() {
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.top_bar);
        pageLoading = (PageLoading) findViewById(R.id.loading);
        listView = (ListView) findViewById(R.id.act_creatchatroom_members);
        titleBar.setOnLeftClick(new ChatroomMembersCloseCallback(this));
        // Sets two right-hand texts. The first opens member selection and the second confirms; the
        // empty-state prompt below also leads to adding.
        titleBar.setRightTextsTitle("添加", "确定", "参与人员");

        titleBar.setOnRightClick(new ChatroomMembersSelectCallback(this));
        titleBar.setOnRightClick2(new ChatroomMembersConfirmCallback(this));
        pageLoading.setLineLoadingClick(new ChatroomMembersAddCallback(this));
    }

    /**
     * For example, with accounts {a, b}, a picker result of users [b, c] and a team whose members
     * are [c, d]: b is re-checked, c is added once (it is already in the set when the team is
     * read), and d is added. The new rows c and d are appended in that order.
     */
    private void mergeSelectedMembers() {
        List<String> newMembers = new ArrayList<String>();
        if (userIds != null && userIds.length > 0) {
            for (String id : userIds) {
                if (!accountSet.contains(id)) {
                    newMembers.add(id);
                    accountSet.add(id);
                } else {
                    // An account that already has a row is checked again, undoing any uncheck the
                    // user made through onItemOpen.
                    for (ContactCircle cc : contacts) {
                        if (id.equals(cc.userInfo.getAccount())) {
                            cc.isCheck = true;
                        }
                    }
                }
            }
        }

        if (teamIds != null && teamIds.length > 0) {
            for (String tid : teamIds) {
                // Members come from the local team cache. A team with no cached members adds
                // nothing.
                List<TeamMember> teamMembers = TeamDataCache.getInstance().getTeamMemberList(tid);

                if (teamMembers != null && !teamMembers.isEmpty()) {
                    for (TeamMember member : teamMembers) {
                        if (!accountSet.contains(member.getAccount())) {
                            newMembers.add(member.getAccount());
                            accountSet.add(member.getAccount());
                        } else {
                            for (ContactCircle cc : contacts) {
                                if (member.getAccount().equals(cc.userInfo.getAccount())) {
                                    cc.isCheck = true;
                                }
                            }
                        }
                    }
                }
            }
        }

        for (String uid : newMembers) {
            NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(uid);
            ContactCircle contactCircle = new ContactCircle();
            contactCircle.userInfo = userInfo;
            contactCircle.isCheck = true;
            contacts.add(contactCircle);
        }

        updateEmptyState();
        refreshAdapter();
    }

    private void updateEmptyState() {
        // An empty list shows the add prompt; passing null clears it.
        if (contacts.isEmpty()) {
            pageLoading.setError(mHandler, "您还没添加参与人员，点击添加");
        } else {
            pageLoading.setError(mHandler, null);
        }
    }

    /**
     * Creates the adapter on the first call only. Later calls hand the same contacts list back to
     * it.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new ContactAdapter(mContext, contacts, this);
            listView.setAdapter(adapter);
        } else {
            adapter.setItems(contacts);
        }
    }

    @Override
    public void onItemOpen(int position, Object item) {
        ContactCircle contactCircle = (ContactCircle) item;
        // Flips the row's check state.
        contactCircle.isCheck = contactCircle.isCheck == false;
        refreshAdapter();
    }

    @Override
    public void onItemClose(int position, Object item) {

    }

    @Override
    public void onItemUpdate(int position, Object item) {

    }

    @Override
    public void onItemRemove(int position, Object item) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Either array may be null, and mergeSelectedMembers checks each one.
                    teamIds = data.getStringArrayExtra("TEAM_IDS");
                    userIds = data.getStringArrayExtra("USER_IDS");
                    mergeSelectedMembers();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_members);
        userIds = getIntent().getStringArrayExtra("USER_IDS");
        // initViews must come first, because refreshMembers uses pageLoading and listView.
        initViews();
        refreshMembers();
    }
}
