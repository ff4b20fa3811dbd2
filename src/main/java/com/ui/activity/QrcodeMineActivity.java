/*
 * Shows the signed-in user's own QR code with avatar, name, label and company line, and a share
 * button. loadProfile fills everything from UserManager's current user, and the profile it keeps
 * is what the share click uses.
 */
package com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.account.UserManager;
import com.custom.activity.BaseActivity;
import com.custom.cbean.Profile;
import com.custom.cbean.User;
import com.custom.widget.CircleImageView;
import com.custom.widget.TopTitleBar;
import com.google.zxing.WriterException;
import com.netease.nim.demo.BCardUtils;
import com.netease.nim.irecent.ExtraUtils;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.fennevo.qzl.utils.RequestHelper;
import com.zxing.encoding.EncodingHandler;

/**
 * 我的二维码
 *
 */
public class QrcodeMineActivity extends BaseActivity{


    private Profile profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_mine);
        initViews();
        loadProfile();
    }

    /**
     * Returns early when there is no user or profile, leaving the profile field null, so the share
     * button then does nothing.
     */
    private void loadProfile(){
        User user = UserManager.getInstance().getUser(mContext);
        if(user == null || user.profile == null){
            return;
        }
        profile = user.profile;
        ImageView qrcodeView = (ImageView) findViewById(R.id.iv_qrcode);
        showQrCode(profile, qrcodeView);

        CircleImageView avatarView = (CircleImageView) findViewById(R.id.iv_avatar);
        TextView nameText = (TextView) findViewById(R.id.tv_name);
        ImageView sexIcon = (ImageView) findViewById(R.id.iv_v_icon);
        TextView companyText = (TextView) findViewById(R.id.tv_desc);
        RecentViewHolderAsync.setHeadImage(mContext, avatarView, profile.avatarHd);
        nameText.setText(RecentViewHolderAsync.getName(profile.name));
        // Sets the label icon next to the name from the profile, using the name view as well.
        RecentViewHolderAsync.setVLabelByProfile(mContext, profile, sexIcon, nameText);
        companyText.setText(ExtraUtils.getIntroStr(profile.companyName,
                profile.companyPostName));
    }

    public static void start(Context context){
        Intent intent = new Intent(context, QrcodeMineActivity.class);
        context.startActivity(intent);
    }

    /**
     * Encodes the profile's card JSON into a 350-pixel QR bitmap; an empty string or a
     * WriterException leaves the image view unchanged.
     */
    private void showQrCode(Profile profile, ImageView qrcodeView){
        try {
            String json = BCardUtils.getBCardAttachmentJsonByProfile(profile).toString();
            if(!TextUtils.isEmpty(json)){
                Bitmap qrCodeBitmap = EncodingHandler.createQRCode(json, 350);
                qrcodeView.setImageBitmap(qrCodeBitmap);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void initViews(){
        TopTitleBar topTitleBar = (TopTitleBar)findViewById(R.id.top_bar);

        findViewById(R.id.iv_share).setOnClickListener(this);

        topTitleBar.setTitle("我的二维码");
        topTitleBar.setOnLeftClick(new QrcodeMineFinishCallback(this));

    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_share:
                if(profile != null){
                    // Opens the friend card for this user's id; mHandler is cast to
                    // android.os.Handler for this call.
                    RequestHelper.openFriendCard(mContext, (Handler) mHandler, profile.userId);
                }
                break;
        }
    }

}
