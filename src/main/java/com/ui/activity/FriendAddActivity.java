/*
 * Entry screen for finding new friends: search by number or by name, scan a code, open contacts,
 * or share an invitation. A two-tab toggle picks the search mode, and FriendSearchActivity is
 * started with whether the name tab is selected. The other buttons each open a screen, or the
 * share dialog, from onClick.
 */
package com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.custom.account.UserManager;
import com.custom.activity.BaseActivity;
import com.custom.cbean.ShareInfo;
import com.custom.cbean.User;
import com.custom.dialog.ShareDialog;
import com.custom.widget.TopTitleBar;

/**
 * 添加朋友界面
 */
public class FriendAddActivity extends BaseActivity {
    private TextView tabNumber;
    private TextView tabName;
    private TextView searchInput;

    /**
     * All click targets use this activity's onClick. The screen starts on the number tab.
     */
    private void initViews() {
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.top_bar);
        tabNumber = (TextView) findViewById(R.id.act_friendsearch_tab_number);
        tabName = (TextView) findViewById(R.id.act_friendsearch_tab_name);
        searchInput = (TextView) findViewById(R.id.act_friendsearch_input);

        findViewById(R.id.act_friendadd_search_btn).setOnClickListener(this);
        findViewById(R.id.act_friendadd_sans_msg).setOnClickListener(this);
        findViewById(R.id.act_friendadd_contact).setOnClickListener(this);
        findViewById(R.id.act_friendadd_share).setOnClickListener(this);

        tabNumber.setOnClickListener(this);
        tabName.setOnClickListener(this);
        selectTab(R.id.act_friendsearch_tab_number);
        titleBar.setTitle("添加");
        titleBar.setOnLeftClick(new FriendAddCloseCallback(this));
    }

    /**
     * Keeps exactly one tab selected and swaps the search hint to match. Unknown ids change
     * nothing.
     */
    private void selectTab(int id) {
        switch (id) {
            case R.id.act_friendsearch_tab_number:
                tabNumber.setSelected(true);
                tabNumber.setTextColor(getResources().getColor(R.color.white));
                tabName.setSelected(false);
                tabName.setTextColor(getResources().getColor(R.color.text_color_light));
                searchInput.setHint(getString(R.string.friend_serach_num_hint));
                break;
            case R.id.act_friendsearch_tab_name:
                tabNumber.setSelected(false);
                tabNumber.setTextColor(getResources().getColor(R.color.text_color_light));
                tabName.setSelected(true);
                tabName.setTextColor(getResources().getColor(R.color.white));
                searchInput.setHint(getString(R.string.friend_serach_name_hint));
                break;
            default:
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FriendAddActivity.class);
        context.startActivity(intent);
    }

    /**
     * The invite code is empty when there is no user or profile. It is put both into the share
     * text and into the link's query.
     */
    private void shareInvitation() {
        ShareInfo info = new ShareInfo();
        User user = UserManager.getInstance().getUser(mContext);
        String inviteCode = "";

        if (user != null && user.profile != null) {
            inviteCode = user.profile.invitationCode;
        }

        info.share_title = "打通行业内外，纵情你的江湖\n婚嫁圈行业社交APP 【圈子里】";
        info.share_content = "我在【圈子里】结识了许多婚嫁行业的大咖大神，在这里能帮您找到有价值的人，扩展人脉；赶快下载并通过邀请码：" + inviteCode + "注册吧！";
        info.share_img_url = "http://static.example/wap/v1.0/static/images/icon_logo.png";
        info.share_url = "http://www.app.example/h5/download.html?invitationCode=" + inviteCode;
        ShareDialog dialog = new ShareDialog(mContext);
        dialog.setShareInfo(info);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.act_friendsearch_tab_number:
            case R.id.act_friendsearch_tab_name:
                selectTab(v.getId());
                break;

            case R.id.act_friendadd_search_btn:
                // The selected flag on the tab is the only record of the search mode.
                boolean searchByName = tabName.isSelected();
                FriendSearchActivity.start(mContext, searchByName);
                break;
            case R.id.act_friendadd_sans_msg:
                // Opens the scanning screen.
                startActivity(new Intent(mContext, MipcaActivityCapture.class));
                break;
            case R.id.act_friendadd_contact:
                // Opens the contacts list screen.
                startActivity(new Intent(mContext, ContactsActivity.class));
                break;
            case R.id.act_friendadd_share:
                shareInvitation();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home_friend_add);
        initViews();
    }
}
