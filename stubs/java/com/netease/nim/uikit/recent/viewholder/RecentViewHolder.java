// Stand-in for the IM UI kit's RecentViewHolder: the views of one conversation row.
package com.netease.nim.uikit.recent.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.ViewBuilder;

public class RecentViewHolder {
    public final View view;
    public final HeadImageView imgHead;
    public final TextView tvNickname;
    public final ImageView imgPersonalV;
    public final ImageView imgVip;
    public final ImageView imgCrown;
    public final TextView tvMessage;
    public final TextView tvDatetime;
    public final TextView tvUnread;

    public RecentViewHolder(Context context) {
        ViewBuilder b = new ViewBuilder(context);
        imgHead = new HeadImageView(context);
        tvNickname = b.text(16);
        imgPersonalV = new ImageView(context);
        imgVip = new ImageView(context);
        imgCrown = new ImageView(context);
        tvDatetime = b.text(12);
        tvDatetime.setTextColor(Color.GRAY);
        tvMessage = b.text(14);
        tvMessage.setTextColor(Color.GRAY);
        tvMessage.setSingleLine(true);
        tvUnread = b.text(12);
        tvUnread.setTextColor(Color.WHITE);
        tvUnread.setBackgroundColor(Color.RED);
        tvUnread.setGravity(Gravity.CENTER);
        tvUnread.setPadding(b.dp(5), 0, b.dp(5), 0);
        LinearLayout nameLine = b.row(null, imgPersonalV, imgVip, imgCrown, tvNickname);
        nameLine.setPadding(0, 0, 0, 0);
        nameLine.addView(tvDatetime);
        LinearLayout messageLine = b.row(null, tvMessage);
        messageLine.setPadding(0, 0, 0, 0);
        messageLine.addView(tvUnread);
        view = b.row(imgHead, b.column(nameLine, messageLine));
        view.setTag(this);
    }
}
