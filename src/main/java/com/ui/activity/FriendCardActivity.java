/*
 * Shows another user's profile card from a Profile passed under the intent extra
 * "FRIEND_CARD_EXTRA" and routes taps on the card to chat, friend-request, red-packet, certificate
 * and album screens. onCreate reads the extra, then initViews wires the click listeners, decodes
 * the card background and sets up the title bar, then bindProfile fills the views. The background
 * bitmap decoded in initViews is held only through the view's background and is recycled in
 * onDestroy. Sending a packet is a round trip: sendPacket starts PacketSendActivity with request
 * code 1001, and onActivityResult passes the returned PacketAttachment to
 * RequestHelper.sendPacketMessage.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.custom.account.AppGlobals;
import com.custom.activity.BaseActivity;
import com.custom.cbean.Profile;
import com.custom.utils.ListViewUtils;
import com.custom.utils.ToastUtils;
import com.custom.widget.CircleImageView;
import com.custom.widget.TopTitleBar;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.netease.nim.irecent.extension.PacketAttachment;
import com.fennevo.qzl.R;
import com.fennevo.qzl.utils.RequestHelper;
import com.fennevo.qzl.utils.UserDisplayUtils;
import com.ui.adapter.CompanyListAdapter;
import com.ui.widget.StarsEvaluate;

public class FriendCardActivity extends BaseActivity {
    private View backgroundView;
    ScrollView scrollView;

    private Profile profile;
    /**
     * Must stay equal to the literal case 1001 in onActivityResult; if one changes without the
     * other, the returned packet is dropped.
     */
    private final int requestCode = 1001;

    private void initViews() {
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.top_title_bar);

        scrollView = (ScrollView) findViewById(R.id.layout_info_main);

        findViewById(R.id.img_keyboard).setOnClickListener(this);
        findViewById(R.id.img_camera).setOnClickListener(this);
        findViewById(R.id.img_packet).setOnClickListener(this);
        findViewById(R.id.img_share).setOnClickListener(this);
        findViewById(R.id.layout_friend).setOnClickListener(this);
        findViewById(R.id.certificate_card).setOnClickListener(this);
        findViewById(R.id.layout_gallery).setOnClickListener(this);
        findViewById(R.id.layout_online).setOnClickListener(this);
        findViewById(R.id.layout_phone).setOnClickListener(this);
        findViewById(R.id.layout_home).setOnClickListener(this);

        backgroundView = findViewById(R.id.layout_background);
        // The bitmap is decoded by hand rather than set as a resource so that onDestroy can cast
        // the background to BitmapDrawable and recycle it; that cast depends on this view keeping
        // this drawable.
        Bitmap backgroundBp = BitmapFactory.decodeResource(getResources(), R.drawable.friend_card_bg);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), backgroundBp);
        backgroundView.setBackgroundDrawable(drawable);

        // The left slot gets the close icon, the right image is 0 (none) and the title text is
        // white; a left tap goes to FriendCardCloseCallback.
        titleBar.setMyBackPressNone();
        titleBar.setLeftRightImgTitle(R.drawable.user_card_close_iocon, 0, "名片");
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        titleBar.setOnLeftClick(new FriendCardCloseCallback(this));

        // Posted with a 300 ms delay through the tracked handler rather than run now, so it
        // executes after onCreate has returned and bindProfile has filled the views.
        mHandler.postDelayedTracked(new FriendCardScrollTopRunnable(this), 300L);
    }

    /**
     * onCreate reads this extra back with getSerializableExtra under the same key, so the two key
     * strings must match.
     */
    public static void start(Context context, Profile profile) {
        Intent intent = new Intent(context, FriendCardActivity.class);
        intent.putExtra("FRIEND_CARD_EXTRA", profile);
        context.startActivity(intent);
    }

    private void sendPacket(String accountId) {
        PacketSendActivity.startForFriend(this, accountId, requestCode);
    }

    /**
     * Each optional section (location, gender, identity, position, companies, verified badge) is
     * filled only when its field is set; otherwise the layout's defaults stay.
     */
    private void bindProfile() {
        if (profile != null) {
            CircleImageView img_header = (CircleImageView) findViewById(R.id.img_header);
            RecentViewHolderAsync.setHeadImage(mContext, img_header, profile.avatarHd);

            TextView tvName = (TextView) findViewById(R.id.tv_name);
            tvName.setText(RecentViewHolderAsync.getName(profile.name));

            TextView tv_level = (TextView) findViewById(R.id.tv_level);
            // The level is printed as is, e.g. level 3 gives "LV 3"; likewise archivedCount 5 puts
            // "(5)" after the album label below.
            tv_level.setText("LV " + profile.level);

            TextView tv_count = (TextView) findViewById(R.id.tv_count);
            tv_count.setText("专辑(" + profile.archivedCount + ")");

            if(profile.province!=null){
                TextView tvLocation = (TextView) findViewById(R.id.tv_location);
                UserDisplayUtils.showCodeNames(profile.province,profile.city,tvLocation);
            }

            if (profile.gender != null) {
                ImageView ivSex = (ImageView) findViewById(R.id.iv_sex);
                UserDisplayUtils.setGenderIcon(profile.gender.code,ivSex);
            }


            if (profile.status != null){
                TextView tvIdentity = (TextView) findViewById(R.id.tv_identity);
                StarsEvaluate ratingIdentity = (StarsEvaluate) findViewById(R.id.rating_identity);

                UserDisplayUtils.showIdentityStars(profile.status,tvIdentity,ratingIdentity);
            }

            if (profile.position != null){
                TextView tvPosition = (TextView) findViewById(R.id.tv_position);
                StarsEvaluate ratingIdentity = (StarsEvaluate) findViewById(R.id.rating_position);

                UserDisplayUtils.showPositionStars(profile.position,tvPosition,ratingIdentity);
            }

            if (profile.companys != null && !profile.companys.isEmpty()){
                CompanyListAdapter adapter = new CompanyListAdapter(mContext, profile.companys);
                ListView lvExperience = (ListView) findViewById(R.id.lv_experience);
                lvExperience.setAdapter(adapter);
                ListViewUtils.setListViewHeightByChildren(lvExperience, adapter);
            }

            // updateFriendButton dereferences profile without a check, so it is called only here,
            // inside the null guard.
            updateFriendButton();

            if (profile.verified){
                ImageView imgV = (ImageView) findViewById(R.id.img_v);
                RecentViewHolderAsync.setV(profile.verifiedType,imgV);
            }

            // Hides layout_message when AppGlobals.getSessionKey() equals profile.userId.
            if (AppGlobals.getSessionKey().equals(profile.userId)) {
                findViewById(R.id.layout_message).setVisibility(View.GONE);
            }

        }
    }

    /**
     * The icon and label come from isFriend, the same flag startChatOrVerify uses, so the button's
     * text matches what a tap on layout_friend will do.
     */
    private void updateFriendButton() {
        TextView tvFriend = (TextView) findViewById(R.id.tv_friend);
        ImageView imgFriend = (ImageView) findViewById(R.id.img_friend);
        if (!profile.isFriend) {
            imgFriend.setImageResource(R.drawable.friend_card_add);
            tvFriend.setText("加好友");
        } else {
            imgFriend.setImageResource(R.drawable.friend_card_message);
            tvFriend.setText("发消息");
        }
    }

    private void startChatOrVerify() {
        if (profile != null) {
            if (profile.isFriend) {
                // Appending "" turns userId into a String whatever its declared type; friends open
                // a P2P session, everyone else goes to the verification screen.
                SessionHelper.startP2PSession(mContext, profile.userId + "");
            } else {
                FriendVerifyActivity.start(this, profile.userId + "");
            }
        }
    }

    private void shareProfile() {
        if (profile != null) {
            if (profile.isFriend) {
                // Only friends trigger a phone-number fetch through RequestHelper; for non-friends
                // a toast is shown and no request is made.
                RequestHelper.fetchPhoneNumber(mContext, profile.userId);
            } else {
                ToastUtils.showToast(mContext, getString(R.string.user_is_not_friend));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; data is read only for RESULT_OK with code 1001, where the
        // PacketAttachment is looked up under "PACKET_EXTRA".
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    PacketAttachment attachment = (PacketAttachment) data.getSerializableExtra("PACKET_EXTRA");
                    RequestHelper.sendPacketMessage(mContext, attachment);
                    break;

            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every tap is ignored while profile is null, including the placeholder ones below.
        if (profile != null) {
            switch (v.getId()) {
                case R.id.layout_friend:
                    startChatOrVerify();
                    break;
                case R.id.img_packet://发红包给好友
                    sendPacket(profile.userId + "");
                    break;
                case R.id.img_share:
                    shareProfile();
                    break;
                case R.id.certificate_card://证书
                    CertificateListActivity.start(mContext, profile);
                    break;
                case R.id.layout_gallery://专辑
                    AlbumListActivity.start(mContext, profile.userId + "");
                    break;
                // These five controls share one placeholder toast.
                case R.id.layout_online:
                case R.id.layout_phone:
                case R.id.layout_home:
                case R.id.img_camera:
                case R.id.img_keyboard:
                    ToastUtils.showToast(mContext, getString(R.string.under_construction));
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_card);

        // profile is null when the extra is missing; bindProfile and onClick both check for that.
        profile = (Profile) getIntent().getSerializableExtra("FRIEND_CARD_EXTRA");

        initViews();

        bindProfile();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The drawable is first detached from the view and its callback cleared, and only then is
        // its bitmap recycled, so the view no longer refers to a recycled bitmap.
        BitmapDrawable drawable = (BitmapDrawable) backgroundView.getBackground();
        backgroundView.setBackgroundResource(0);
        drawable.setCallback(null);
        drawable.getBitmap().recycle();
    }
}
