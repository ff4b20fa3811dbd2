// Stand-in for the IM UI kit's MsgViewHolderBase: one chat row (time, avatar, sender name, bubble); subclasses fill the bubble.
package com.netease.nim.uikit.session.viewholder;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.common.util.sys.ViewBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase extends TViewHolder {
    private static final long TIME_GAP = 5 * 60 * 1000;
    protected IMMessage message;
    FrameLayout contentContainer;
    private TextView timeView;
    private TextView nameView;
    private HeadImageView leftHead;
    private HeadImageView rightHead;
    private LinearLayout body;

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    /** A fixed pixel size for each view. */
    protected void setLayoutParams(int width, int height, View... views) {
        for (View v : views) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(width, height);
            }
            lp.width = width;
            lp.height = height;
            v.setLayoutParams(lp);
        }
    }

    @Override
    protected int getResId() {
        return 0;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        ViewBuilder b = new ViewBuilder(context);
        timeView = b.text(12);
        timeView.setTextColor(Color.GRAY);
        timeView.setGravity(Gravity.CENTER);
        nameView = b.text(12);
        nameView.setTextColor(Color.GRAY);
        contentContainer = new FrameLayout(context);
        contentContainer.setPadding(b.dp(10), b.dp(8), b.dp(10), b.dp(8));
        if (getContentResId() != 0) {
            inflater.inflate(getContentResId(), contentContainer, true);
        }
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        body = b.column(nameView);
        body.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        leftHead = new HeadImageView(context);
        rightHead = new HeadImageView(context);
        LinearLayout line = b.row(leftHead, body);
        line.setGravity(Gravity.TOP);
        line.addView(rightHead, new LinearLayout.LayoutParams(b.dp(40), b.dp(40)));
        ((LinearLayout.LayoutParams) rightHead.getLayoutParams()).leftMargin = b.dp(10);
        return b.column(timeView, line);
    }

    @Override
    protected void inflate() {
        inflateContentView();
    }

    @Override
    protected void refresh(Object item) {
        message = (IMMessage) item;
        boolean out = message.getFromAccount() != null && message.getFromAccount().equals(NimUIKit.getAccount());
        IMMessage previous = position > 0 ? (IMMessage) getAdapter().getItem(position - 1) : null;
        boolean showTime = previous == null || message.getTime() - previous.getTime() > TIME_GAP;
        timeView.setVisibility(showTime ? View.VISIBLE : View.GONE);
        timeView.setText(TimeUtil.getTimeShowString(message.getTime()));
        leftHead.setVisibility(out ? View.INVISIBLE : View.VISIBLE);
        rightHead.setVisibility(out ? View.VISIBLE : View.INVISIBLE);
        (out ? rightHead : leftHead).loadBuddyAvatar(message.getFromAccount());
        boolean showName = !out && message.getSessionType() == SessionTypeEnum.Team;
        nameView.setVisibility(showName ? View.VISIBLE : View.GONE);
        if (showName) {
            nameView.setText(TeamDataCache.getInstance().getTeamMemberDisplayName(message.getSessionId(), message.getFromAccount()));
        }
        body.setGravity(out ? Gravity.RIGHT : Gravity.LEFT);
        contentContainer.setBackgroundColor(Color.parseColor(out ? "#C8EFA5" : "#F0F0F0"));
        bindContentView();
    }
}
