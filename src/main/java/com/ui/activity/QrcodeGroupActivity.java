/*
 * Shows a team's QR code together with its name and avatar. The team arrives as a serializable
 * extra under "teamInfo" from start, and onCreate reads it and then fills both the QR image and
 * the info views.
 */
package com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.cbean.TeamExtra;
import com.custom.widget.CircleImageView;
import com.custom.widget.TopTitleBar;
import com.google.zxing.WriterException;
import com.netease.nim.demo.BCardUtils;
import com.netease.nim.irecent.ExtraUtils;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.netease.nimlib.sdk.team.model.Team;
import com.zxing.encoding.EncodingHandler;

/**
 * 群二维码
 *
 */
public class QrcodeGroupActivity extends BaseActivity{


    private Team team;

    private void initViews(){
        TopTitleBar topTitleBar = (TopTitleBar)findViewById(R.id.top_bar);

        findViewById(R.id.iv_share).setOnClickListener(this);

        topTitleBar.setTitle("群二维码");
        topTitleBar.setOnLeftClick(new QrcodeGroupFinishCallback(this));
    }

    public static void start(Context context, Team team){
        Intent intent = new Intent(context, QrcodeGroupActivity.class);
        intent.putExtra("teamInfo", team);
        context.startActivity(intent);
    }

    /**
     * Tolerates a null team by leaving the views as they are; the avatar is only set when the team
     * has extra data.
     */
    private void showTeamInfo(Team team){
        if(team != null){
            ((TextView)findViewById(R.id.tv_name)).setText(team.getName());
            TeamExtra teamExtra = ExtraUtils.getTeamExtra(team);
            if(teamExtra != null){
                CircleImageView avatar = (CircleImageView) findViewById(R.id.iv_avatar);
                RecentViewHolderAsync.setHeadImage(mContext, avatar, teamExtra.avatarHd);
            }
        }
    }

    /**
     * Encodes the team's card JSON into a 350-pixel QR bitmap; an empty JSON string or a
     * WriterException leaves the image view unchanged, and the exception is only logged.
     */
    private void showQrCode(Team team, ImageView qrcodeView){
        try {
            String json = BCardUtils.getBCardAttachmentGroupJsonByTeam(team).toString();
            if(!TextUtils.isEmpty(json)){
                Bitmap qrCodeBitmap = EncodingHandler.createQRCode(json, 350);
                qrcodeView.setImageBitmap(qrCodeBitmap);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_group);
        // Views are set up before the team is read, and the QR code is drawn before the name and
        // avatar.
        initViews();

        team = (Team)getIntent().getSerializableExtra("teamInfo");

        ImageView qrcodeView = (ImageView) findViewById(R.id.iv_qrcode);
        showQrCode(team, qrcodeView);
        showTeamInfo(team);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
