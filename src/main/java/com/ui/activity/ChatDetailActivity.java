/*
 * Shows the settings screen for a one-to-one chat with the account passed in the intent, and lets
 * the user mute or blacklist that contact, search or clear the history, open its card or remove
 * it. onCreate binds the views first and then reads the account, because syncing the switches
 * writes into those views. Each switch keeps its state as a Boolean in its view tag: true shows
 * the "on" icon and means muted or blacklisted. A click flips the tag and the icon at once, before
 * the FriendService call, and hands the view to a callback object. Dialog confirmations and the
 * network request also go through separate callback classes that hold this activity.
 */
package com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.account.AppGlobals;
import com.custom.activity.BaseActivity;
import com.custom.cbean.UserExtra;
import com.custom.dialog.ExitDialog;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.DebugLog;
import com.custom.widget.TopTitleBar;
import com.netease.nim.demo.session.search.SearchMessageActivity;
import com.netease.nim.irecent.ExtraUtils;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.fennevo.qzl.R;
import com.fennevo.qzl.utils.ApiRequests;
import com.fennevo.qzl.utils.RequestHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatDetailActivity extends BaseActivity {

    /**
     * Contact account read from the "BCARD_ID" extra; it stays null when that extra is missing.
     */
    String account;
    private ImageView noticeSwitch, blackListSwitch;

    /**
     * Callers pass the contact's account id, stored under "BCARD_ID", the only key loadFromIntent
     * reads.
     */
    public static void start(Context context, String cardId) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("BCARD_ID", cardId);
        context.startActivity(intent);
    }

    private void toggleMessageNotify(ImageView imageView) {
        // The intended state is the inverse of the current tag, and enable true means the contact
        // becomes muted, so notify is set to !enable. Example: tag false gives enable true, the
        // icon turns on, the tag becomes true, and setMessageNotify(account, false) is sent.
        final boolean enable = !(boolean) imageView.getTag();
        // The switch is flipped before the request so the icon responds at once; the callback
        // receives the view and the intended state.
        toggleSwitch(imageView);
        NIMClient.getService(FriendService.class).setMessageNotify(account, !enable)
                .setCallback(new ChatDetailMuteCallback(this, enable, imageView));
    }

    /**
     * Fills the name and avatar through the NIM user cache, and the label icon and intro from the
     * UserExtra looked up for the account.
     */
    private void loadUserInfo(String account) {
        TextView name = (TextView) findViewById(R.id.tvContactName);
        name.setText(NimUserInfoCache.getInstance().getUserDisplayName(account));
        UserExtra user = ExtraUtils.getUserExtraByAccount(mContext, account);
        HeadImageView header = (HeadImageView) findViewById(R.id.imageContactHeader);
        ImageView vLabel = (ImageView) findViewById(R.id.imgContactVLable);
        TextView info = (TextView) findViewById(R.id.tvContactInfo);
        header.loadBuddyAvatar(account);
        RecentViewHolderAsync.setVLabelByUserExtra(mContext, user, vLabel, name);
        info.setText(ExtraUtils.getIntroStrByUserExtra(user));
    }

    private void initViews() {
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.titleBar);
        noticeSwitch = (ImageView) findViewById(R.id.imageRecruitNoticeSwitch);
        blackListSwitch = (ImageView) findViewById(R.id.imageRecruitBlacklistSwitch);
        findViewById(R.id.tvDeleteContact).setOnClickListener(this);
        findViewById(R.id.tvRecruitClearChat).setOnClickListener(this);
        findViewById(R.id.recruitFindChatHistory).setOnClickListener(this);
        findViewById(R.id.viewContactPreview).setOnClickListener(this);
        findViewById(R.id.tvRecruitApply).setOnClickListener(this);
        noticeSwitch.setOnClickListener(this);
        blackListSwitch.setOnClickListener(this);
        // Both switches start as false so that toggleSwitch and updateSwitchIcon can cast the tag
        // without a null check; syncSwitchStates may overwrite these.
        noticeSwitch.setTag(false);
        blackListSwitch.setTag(false);
        titleBar.setTitle("聊天详情");
        titleBar.setOnLeftClick(new ChatDetailFinishCallback(this));
    }

    private void toggleBlackList(ImageView imageView) {
        // Same inverse-tag rule as the mute switch: tag false means not blacklisted, so the click
        // adds the contact; tag true removes it.
        final boolean addIn = !(boolean) imageView.getTag();
        toggleSwitch(imageView);
        if (addIn) {
            NIMClient.getService(FriendService.class).addToBlackList(account)
                    .setCallback(new ChatDetailBlacklistAddCallback(this, imageView));
        } else {
            NIMClient.getService(FriendService.class).removeFromBlackList(account)
                    .setCallback(new ChatDetailBlacklistRemoveCallback(this, imageView));
        }
    }

    private void loadFromIntent() {
        if (getIntent().hasExtra("BCARD_ID")) {
            account = getIntent().getStringExtra("BCARD_ID");
            syncSwitchStates();
            // The account "1" gets a reduced layout: the chat rows and delete button are hidden
            // and a button labelled 投诉 is shown.
            if ("1".equals(account)) {
                setupReportMode();
            }
            loadUserInfo(account);
        }
    }

    /**
     * Unlike toggleSwitch, this only redraws the icon for the current tag and keeps its value:
     * false draws the off icon, true the on icon.
     */
    private void updateSwitchIcon(ImageView imageView) {
        boolean enable = (Boolean) imageView.getTag();
        if (!enable)
            imageView.setImageResource(R.drawable.xiaoximiandarao);
        else
            imageView.setImageResource(R.drawable.xiaoximiandarao_on);
        imageView.setTag(enable);
    }

    private void setupReportMode() {
        findViewById(R.id.recruitChatSwitch).setVisibility(View.GONE);
        findViewById(R.id.clearChatHistory).setVisibility(View.GONE);
        findViewById(R.id.viewChatHistory).setVisibility(View.GONE);
        findViewById(R.id.tvDeleteContact).setVisibility(View.GONE);
        findViewById(R.id.tvRecruitApply).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tvNotRecruitApply)).setText("投诉");
    }

    /**
     * Flips the tag and draws the icon for the new state: true becomes false with the off icon,
     * and false becomes true with the on icon.
     */
    final void toggleSwitch(ImageView imageView) {
        final boolean enable = (boolean) imageView.getTag();
        if (enable) {
            imageView.setImageResource(R.drawable.xiaoximiandarao);
        } else {
            imageView.setImageResource(R.drawable.xiaoximiandarao_on);
        }
        imageView.setTag(!enable);
    }

    private void showClearDialog() {
        ExitDialog dialog = new ExitDialog(mContext);
        dialog.setTexts(mContext.getString(R.string.text_clear_chat_title),
                mContext.getString(R.string.text_clear_chat_desc));
        dialog.setCallback(new ChatDetailClearHistoryCallback(this));
        dialog.show();
    }

    private void showConfirmDialog() {
        ExitDialog dialog = new ExitDialog(mContext);
        dialog.setTexts(mContext.getString(R.string.text_global_tips),
                mContext.getString(R.string.text_remove_contact));
        dialog.setCallback(new ChatDetailRefreshCallback(this));
        dialog.show();
    }

    private void syncSwitchStates() {
        // Skipped when there is no session key or when the contact equals the session key, which
        // leaves both switches at their false defaults.
        if (AppGlobals.getSessionKey() != null
                && !AppGlobals.getSessionKey().equals(account)) {
            boolean blackIn = NIMClient.getService(FriendService.class).isInBlackList(account);
            boolean notice = NIMClient.getService(FriendService.class).isNeedMessageNotify(account);
            // The mute tag is the inverse of isNeedMessageNotify, so true still means muted, as in
            // toggleMessageNotify.
            noticeSwitch.setTag(!notice);
            blackListSwitch.setTag(blackIn);
            updateSwitchIcon(noticeSwitch);
            updateSwitchIcon(blackListSwitch);
            DebugLog.logTest("black=" + blackIn + ", notice=" + notice);
        }
    }

    public void submitFriendRequest() {
        // Body is {"friendUserId": account}; a JSONException is only printed, and the request is
        // still sent.
        JSONObject obj = new JSONObject();
        try {
            obj.put("friendUserId", account);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProgressHelper.showLoading(mContext, false);
        // Posts through ApiRequests.deleteFriend; the reply goes to
        // ChatDetailClearResponseListener, which holds this activity.
        ApiRequests.deleteFriend(
                mContext,
                mHandler,
                obj.toString(),
                new ChatDetailClearResponseListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_detail);
        // initViews must run first, because loadFromIntent writes tags and icons on the switch
        // fields and fills the contact views.
        initViews();
        loadFromIntent();
    }

    @Override
    public void onClick(View v) {
        // BaseActivity sees the click first; the switch below handles this screen's own view ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.viewContactPreview:
                RequestHelper.openFriendCard(mContext, (Handler) mHandler, account);
                break;
            case R.id.imageRecruitNoticeSwitch:
                toggleMessageNotify((ImageView) v);
                break;
            case R.id.imageRecruitBlacklistSwitch:
                toggleBlackList((ImageView) v);
                break;
            case R.id.tvDeleteContact:
                showConfirmDialog();
                break;
            case R.id.tvRecruitClearChat:
                showClearDialog();
                break;
            case R.id.recruitFindChatHistory:
                // History search only opens when an account was received, and it searches it as a
                // P2P session.
                if (!TextUtils.isEmpty(account))
                    SearchMessageActivity.start(mContext, account, SessionTypeEnum.P2P);
                break;
            case R.id.tvRecruitApply:
                // In report mode this is the 投诉 button; here it only closes the screen.
                finish();
                break;
            default:
                break;
        }
    }
}
