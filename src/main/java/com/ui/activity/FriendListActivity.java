/*
 * Lists the user's friends sorted by sort letter, with a side letter bar, and acts on a tapped row
 * according to the SelectUserTypeEnum mode passed in "SELECT_USER_TYPE". Each static start method
 * sets that mode and its extras. onCreate reads the extras and then calls initViews, which sets
 * the title bar for the mode, and loadFriends, which builds ContactCircle rows from the friend
 * cache. Row taps arrive through ItemActionListener.onItemOpen, which shows a card-share dialog,
 * toggles a check, opens a friend card, returns the chosen account as a result or sends a
 * certificate invite, depending on the mode.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.account.UserManager;
import com.custom.activity.BaseActivity;
import com.custom.adapter.ItemActionListener;
import com.custom.widget.TopTitleBar;
import com.fuzzycontacts.sort.SortLetterHelper;
import com.fuzzycontacts.widget.SideBar;
import com.netease.nim.demo.BCardUtils;
import com.netease.nim.irecent.extension.CardAttachment;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.ContactCircle;
import com.fennevo.qzl.enums.SelectUserTypeEnum;
import com.fennevo.qzl.utils.RequestHelper;
import com.fennevo.qzl.utils.UserDisplayUtils;
import com.ui.adapter.SelectContactAdapter;
import com.ui.dialog.CardShareDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendListActivity extends BaseActivity implements ItemActionListener {
    ListView listView;
    private TopTitleBar titleBar;
    private SideBar sideBar;
    private TextView letterHint;
    SelectContactAdapter adapter;
    /**
     * Cleared and refilled by loadFriends; the same list object is handed to the adapter when it
     * is created and through setItems afterwards.
     */
    List<ContactCircle> contacts = new ArrayList<>();
    /**
     * Accounts to pre-check in SHARE_CREATE_MEMBER mode; null when the "USER_IDS" extra is absent.
     */
    private String[] userIds;
    private String sendToId;
    private SelectUserTypeEnum userType;

    private void initViews() {
        titleBar = (TopTitleBar) findViewById(R.id.top_title_bar);
        titleBar.setOnLeftClick(new FriendListCloseCallback(this));
        // Only SHARE_CREATE_MEMBER gets a right-hand confirm button; modes not listed here keep
        // the layout's own title.
        if (userType==SelectUserTypeEnum.SHARE_BCARD){
            titleBar.setTitle("选择名片");
        } else if (userType == SelectUserTypeEnum.SHARE_CREATE_MEMBER){
            titleBar.setRightTxtTitle("确定","选择参与者");
            titleBar.setOnRightClick(new FriendListConfirmCallback(this));
        }else if (userType == SelectUserTypeEnum.SELECT_ID){
            titleBar.setTitle("分享");
        } else if (userType == SelectUserTypeEnum.INVITE_CERTIFICATE){
            titleBar.setTitle("邀请好友认证");
        }

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        letterHint = (TextView) findViewById(R.id.tv_letter_hint);
        // While a letter on the side bar is touched, it is shown in letterHint; letter changes go
        // to FriendListSideBarListener.
        sideBar.setTextView(letterHint);
        listView = (ListView) findViewById(R.id.list_view);

        sideBar.setOnTouchingLetterChangedListener(new FriendListSideBarListener(this));
    }

    /**
     * On a tap, onItemOpen returns ACCOUNT_ID, SESSION_TYPE_CODE (the P2P value) and SEND_TO_NAME
     * to the caller with RESULT_OK.
     */
    public static void startSelectId(Activity context, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("SELECT_USER_TYPE", SelectUserTypeEnum.SELECT_ID);
        intent.setClass(context, FriendListActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startShareBCard(Activity context, int requestCode, String sendToId) {
        Intent intent = new Intent(context, FriendListActivity.class);
        intent.putExtra("SEND_TO_ID", sendToId);
        intent.putExtra("SELECT_USER_TYPE", SelectUserTypeEnum.SHARE_BCARD);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startCreateMember(Activity context, int requestCode, String[] userIds) {
        Intent intent = new Intent(context, FriendListActivity.class);
        intent.putExtra("SELECT_USER_TYPE", SelectUserTypeEnum.SHARE_CREATE_MEMBER);
        intent.putExtra("USER_IDS",userIds);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Started with startActivity, so no result goes back to the caller in this mode.
     */
    public static void startInviteCertificate(Context context){
        Intent intent = new Intent();
        intent.putExtra("SELECT_USER_TYPE",SelectUserTypeEnum.INVITE_CERTIFICATE);
        intent.setClass(context,FriendListActivity.class);
        context.startActivity(intent);
    }

    private void loadFriends() {
        List<NimUserInfo> friends = NimUserInfoCache.getInstance().getAllUsersOfMyFriend();

        contacts.clear();

        for(NimUserInfo item : friends){
            ContactCircle contact = new ContactCircle();
            contact.userInfo = item;
            // The sort letter is derived from the display name; FriendListContactComparator orders
            // the rows once they have all been built.
            contact.sortLetters = SortLetterHelper.getSortLetters(item.getName());
            contacts.add(contact);

            // Linear scan of userIds for each friend: e.g. with userIds {"a","c"} and friends a, b
            // and c, rows a and c start checked and b does not.
            if (userType == SelectUserTypeEnum.SHARE_CREATE_MEMBER && userIds!=null && userIds.length>0){
                for (String userId : userIds){
                    if (userId.equals(item.getAccount())){
                        contact.isCheck = true;
                        break;
                    }
                }
            }
        }

        Collections.sort(contacts, new FriendListContactComparator(this));
        refreshList();
    }

    private void refreshList() {
        // With no friends only tv_empty is shown and no adapter is created.
        if (contacts == null || contacts.isEmpty()) {
            findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
        } else {
            // The adapter is created once; later refreshes pass the same list through setItems
            // instead of replacing listView's adapter.
            if(adapter == null) {
                adapter = new SelectContactAdapter(mContext, contacts, userType, this);
                listView.setAdapter(adapter);
            } else {
                adapter.setItems(contacts);
            }
        }
    }

    @Override
    public void onItemOpen(int position, Object item) {
        ContactCircle contact = (ContactCircle) item;
        if (userType == SelectUserTypeEnum.SHARE_BCARD){
            UserDisplayUtils.showCardDialog(this,sendToId,BCardUtils.getBCardAttachmentByNimUserInfo(contact.userInfo));
        } else if (userType == SelectUserTypeEnum.SHARE_CREATE_MEMBER){
            // The check is toggled on the row object itself, then refreshList pushes the list
            // again so the check mark is redrawn.
            contact.isCheck = !contact.isCheck;
            refreshList();
        } else if (userType == SelectUserTypeEnum.None){
            RequestHelper.openFriendCard(mContext, (Handler) mHandler, contact.userInfo.getAccount());
        } else if (userType == SelectUserTypeEnum.SELECT_ID){
            Intent intent = new Intent();
            intent.putExtra("ACCOUNT_ID", contact.userInfo.getAccount());
            intent.putExtra("SESSION_TYPE_CODE", SessionTypeEnum.P2P.getValue());
            intent.putExtra("SEND_TO_NAME", contact.userInfo.getName());
            setResult(Activity.RESULT_OK,intent);
            // SELECT_ID mode ends the screen as soon as one row is picked.
            finish();
        } else if (userType == SelectUserTypeEnum.INVITE_CERTIFICATE){
            NimUserInfo userInfo = contact.userInfo;

            // The card sent is the certificate built from the current user's own profile, not from
            // the tapped friend; the friend is only the recipient passed to the confirm callback.
            CardAttachment attachment = BCardUtils.getCertificateBy(UserManager.getInstance().getUser(mContext).profile);

            CardShareDialog dialog = new CardShareDialog(mContext);
            dialog.showInvite(userInfo.getName(),attachment);
            dialog.setConfirmCallback(new FriendListSendCardCallback(this,userInfo,attachment));
            dialog.show();
        }
    }

    /**
     * Left empty; only onItemOpen acts on rows.
     */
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);

        // The extras are read before initViews and loadFriends because both branch on userType and
        // userIds.
        sendToId = getIntent().getStringExtra("SEND_TO_ID");
        userType = (SelectUserTypeEnum) getIntent().getSerializableExtra("SELECT_USER_TYPE");
        userIds = getIntent().getStringArrayExtra("USER_IDS");

        initViews();

        loadFriends();
    }
}
