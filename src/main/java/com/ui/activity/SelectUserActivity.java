/*
 * Contact picker that runs in one of three modes read from the launching intent: sharing a
 * business card, choosing members for a group, or sharing a chat room's card. It queries recent
 * contacts from the messaging SDK, drops the sendToAccount contact, and in member mode pre-checks
 * the contacts whose ids were passed in. The two list buttons open TeamListActivity or
 * FriendListActivity with a request code that depends on the mode. For codes 100–102 the child's
 * result is passed straight back to the caller. For 103–104 a share dialog opens, and its confirm
 * callback sends the card.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import com.custom.activity.BaseActivity;
import com.custom.utils.ListViewUtils;
import com.custom.widget.TopTitleBar;
import com.netease.nim.demo.BCardUtils;
import com.netease.nim.irecent.extension.CardAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.fennevo.qzl.bean.ChatRoom;
import com.fennevo.qzl.bean.MyRecentContact;
import com.fennevo.qzl.enums.SelectUserTypeEnum;
import com.ui.adapter.SelectRecentAdapter;
import com.ui.dialog.CardShareDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectUserActivity extends BaseActivity {

    private TopTitleBar titleBar;

    private ListView listView;

    private ScrollView scrollView;

    /**
     * Contact excluded from the recent list. It is empty or null unless the screen was opened by
     * startForBcard.
     */
    String sendToAccount;

    private String[] teamIds;

    private String[] userIds;

    CardAttachment cardAttachment;

    /**
     * Rebuilt on every loadRecentContacts call and handed to the adapter.
     */
    List<MyRecentContact> contacts;

    /**
     * Set from the intent in onCreate. It decides the title, the request codes used, and whether
     * contacts are pre-checked.
     */
    SelectUserTypeEnum selectType;

    private ChatRoom chatRoom;

    private SelectRecentAdapter contactAdapter;

    private void initViews() {
        titleBar = (TopTitleBar) findViewById(R.id.top_title_bar);
        listView = (ListView) findViewById(R.id.listView);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        findViewById(R.id.tv_team_list_select).setOnClickListener(this);
        findViewById(R.id.tv_friend_list_select).setOnClickListener(this);
        // Only member mode gets a right-side confirm button. The card and share modes set just a
        // title.
        if (selectType == SelectUserTypeEnum.SHARE_BCARD) {
            titleBar.setTitle("选择名片");
        } else if (selectType == SelectUserTypeEnum.SHARE_CREATE_MEMBER) {
            titleBar.setRightTxtTitle("确定", "选择参与者");
            titleBar.setOnRightClick(new SelectUserConfirmCallback(this));
        } else if (selectType == SelectUserTypeEnum.SELECT_ID) {
            titleBar.setTitle("分享");
        }
        titleBar.setOnLeftClick(new SelectUserCancelCallback(this));
        listView.setOnItemClickListener(new SelectUserItemClickListener(this));
    }

    /**
     * teamIds and userIds hold the already chosen members. They are forwarded to the child lists
     * and used to pre-check recent contacts.
     */
    public static void startForMembers(Activity context, int requestCode, String[] teamIds, String[] userIds) {
        Intent intent = new Intent();
        intent.putExtra("SELECT_USER_TYPE", SelectUserTypeEnum.SHARE_CREATE_MEMBER);
        intent.putExtra("TEAM_IDS", teamIds);
        intent.putExtra("USER_IDS", userIds);
        intent.setClass(context, SelectUserActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startForBcard(Activity context, String sendToAccount, int requetCode) {
        Intent intent = new Intent();
        intent.putExtra("SELECT_USER_TYPE", SelectUserTypeEnum.SHARE_BCARD);
        intent.putExtra("SENDTOACCOUNT", sendToAccount);
        intent.setClass(context, SelectUserActivity.class);
        context.startActivityForResult(intent, requetCode);
    }

    /**
     * Uses startActivity rather than startActivityForResult, so the caller receives no result from
     * this mode.
     */
    public static void startForChatRoom(Context context, ChatRoom chatRoom) {
        Intent intent = new Intent();
        intent.putExtra("SELECT_USER_TYPE", SelectUserTypeEnum.SELECT_ID);
        intent.putExtra("CHATROOM", chatRoom);
        intent.setClass(context, SelectUserActivity.class);
        context.startActivity(intent);
    }

    /**
     * Code mapping: 100 is card mode from either list, 101 is member mode from teams, 102 is
     * member mode from friends, 103 is chat-room mode from teams, and 104 is chat-room mode from
     * friends.
     */
    private final int requestCodeOne = 100;

    private final int requestCodeTwo = 101;

    private final int requestCodeThree = 102;

    private final int requestCodeFour = 103;

    private final int requestCodeFive = 104;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored and the screen stays open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestCodeOne:
                case requestCodeTwo:
                case requestCodeThree:
                    // The child's data intent is returned to the caller unchanged before this
                    // screen closes.
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                case requestCodeFour:
                case requestCodeFive:
                    handleShareIntent(data);
                    break;
                default:
                    break;
            }
        }
    }

    void handleShareIntent(Intent data) {
        //拿出真正需要显示的名片;
        cardAttachment = BCardUtils.getCardAttachmentByChatRoomSelf(chatRoom);
        String sessionId = data.getStringExtra("ACCOUNT_ID");
        // The session type defaults to 0 when the child sets no SESSION_TYPE_CODE.
        int sessionType = data.getIntExtra("SESSION_TYPE_CODE", 0);
        String sessionName = data.getStringExtra("SEND_TO_NAME");
        CardShareDialog shareDialog = new CardShareDialog(mContext);
        shareDialog.showShare(sessionName, cardAttachment);
        // The chosen session id and type go to the confirm callback, which runs when the dialog is
        // confirmed.
        shareDialog.setConfirmCallback(new SelectUserSendMessageCallback(
                this, sessionId, sessionType));
        shareDialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_team_list_select:
                if (selectType == SelectUserTypeEnum.SHARE_BCARD) {
                    TeamListActivity.startShareCard(this, requestCodeOne, sendToAccount);
                } else if (selectType == SelectUserTypeEnum.SHARE_CREATE_MEMBER) {
                    //调用了group选择组件来单独处理这件事情;
                    TeamListActivity.startCreateMember(this, requestCodeTwo, teamIds);
                } else if (selectType == SelectUserTypeEnum.SELECT_ID) {
                    TeamListActivity.startSelectId(this, requestCodeFour);
                }
                break;
            case R.id.tv_friend_list_select:
                if (selectType == SelectUserTypeEnum.SHARE_BCARD) {
                    FriendListActivity.startShareBCard(this, requestCodeOne, sendToAccount);
                } else if (selectType == SelectUserTypeEnum.SHARE_CREATE_MEMBER) {
                    FriendListActivity.startCreateMember(this, requestCodeThree, userIds);
                } else if (selectType == SelectUserTypeEnum.SELECT_ID) {
                    FriendListActivity.startSelectId(this, requestCodeFive);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_share_content);
        sendToAccount = getIntent().getStringExtra("SENDTOACCOUNT");
        // selectType and the other extras must be read before initViews, which configures the
        // title bar from selectType.
        selectType = (SelectUserTypeEnum) getIntent().getSerializableExtra("SELECT_USER_TYPE");
        teamIds = getIntent().getStringArrayExtra("TEAM_IDS");
        userIds = getIntent().getStringArrayExtra("USER_IDS");
        chatRoom = (ChatRoom) getIntent().getSerializableExtra("CHATROOM");
        initViews();
        fetchRecentContacts();
    }

    /**
     * request recent contact list
     */
    private void fetchRecentContacts() {
        // The query is asynchronous. The callback is given this activity, which receives the
        // results in loadRecentContacts.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new SelectUserRecentContactsCallback(this));
    }

    //拉取最近联系人后会调用这个方法
    void loadRecentContacts(List<RecentContact> recent) {
        contacts = new ArrayList<>();
        for (RecentContact recentContact : recent) {
            final MyRecentContact myRecentContact = new MyRecentContact();
            // An empty sendToAccount keeps every contact. Otherwise the matching contact is
            // dropped; for example, with sendToAccount "a" and contacts a and b, only b is kept.
            if (TextUtils.isEmpty(sendToAccount)) {
                myRecentContact.recentContact = recentContact;
                contacts.add(myRecentContact);
            } else {
                if (!sendToAccount.equals(recentContact.getContactId())) {
                    myRecentContact.recentContact = recentContact;
                    contacts.add(myRecentContact);
                }
            }
            // A dropped contact has recentContact still null, so it is skipped here. Only member
            // mode pre-checks contacts.
            if (myRecentContact.recentContact != null && selectType == SelectUserTypeEnum.SHARE_CREATE_MEMBER) {
                // Team sessions are matched against teamIds and P2P sessions against userIds. The
                // loop stops at the first match.
                if (SessionTypeEnum.Team == myRecentContact.recentContact.getSessionType() && teamIds != null && teamIds.length > 0) {
                    for (String teamId : teamIds) {
                        if (teamId.equals(myRecentContact.recentContact.getContactId())) {
                            myRecentContact.isCheck = true;
                            break;
                        }
                    }
                }
                if (SessionTypeEnum.P2P == myRecentContact.recentContact.getSessionType() && userIds != null && userIds.length > 0) {
                    for (String userId : userIds) {
                        if (userId.equals(myRecentContact.recentContact.getContactId())) {
                            myRecentContact.isCheck = true;
                            break;
                        }
                    }
                }
            }
        }
        refreshAdapter();
    }

    /**
     * The first call creates the adapter, sizes the ListView to its children because it sits
     * inside a ScrollView, and scrolls to the top. Later calls only swap in the new list.
     */
    final void refreshAdapter() {
        if (contactAdapter == null) {
            contactAdapter = new SelectRecentAdapter(this.mContext, contacts, selectType);
            listView.setAdapter(contactAdapter);
            ListViewUtils.setListViewHeightByChildren(listView, contactAdapter);
            scrollView.smoothScrollTo(0, 0);
        } else {
            contactAdapter.setItems(contacts);
        }
    }

}
