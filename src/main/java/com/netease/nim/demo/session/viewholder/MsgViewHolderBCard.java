/*
 * Renders a card message bubble from its CardAttachment. bindContentView() maps the numeric card
 * type to a title and an avatar source, fills the name and intro, and fixes the bubble size.
 * onItemClick() reads the same attachment again and opens the screen that matches the type,
 * passing the card's account id. Both methods switch on the type the same way, so a new card type
 * needs a case in each.
 */
package com.netease.nim.demo.session.viewholder;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.cenums.CardEnum;
import com.custom.utils.ScreenUtils;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.netease.nim.irecent.extension.CardAttachment;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.fennevo.qzl.utils.RequestHelper;
import com.ui.activity.CertificateActivity;

/**
 * 名片消息项
 */
public class MsgViewHolderBCard extends MsgViewHolderBase {

    private TextView mTvTitle;
    private TextView mTvName;
    private TextView mTvIntro;
    private HeadImageView mImgHead;
    private LinearLayout ll_bcard;

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_bcard;
    }

    @Override
    protected void inflateContentView() {
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvIntro = (TextView) view.findViewById(R.id.tv_intro);
        mImgHead = (HeadImageView) view.findViewById(R.id.img_head);
        ll_bcard = (LinearLayout) view.findViewById(R.id.ll_bcard);
    }

    @Override
    protected void bindContentView() {
        CardAttachment attachment = (CardAttachment) message.getAttachment();
        // The card type is stored as a string; Integer.valueOf throws NumberFormatException on a
        // non-numeric value. A type with no case here leaves the title and avatar as they were,
        // which on a reused view means the previous message's values.
        switch (CardEnum.valueOf(Integer.valueOf(attachment.getCardType()))) {
            case GROUP_CARD:
                mTvTitle.setText("群推荐");
                // Group and chat-room cards load the avatar from the attachment's image URL, while
                // personal and certificate cards load it by account.
                RecentViewHolderAsync.setHeadImage(context, mImgHead, attachment.getCardImgUrl());
                break;
            case PERSONNEL_CARD:
                mTvTitle.setText("个人名片");
                mImgHead.loadBuddyAvatar(attachment.getCardAccount());
                break;
            case CHAT_ROOM:
                mTvTitle.setText("公开课推荐");
                RecentViewHolderAsync.setHeadImage(context, mImgHead, attachment.getCardImgUrl());
                break;
            case INVITE_CERTIFICATE:
                mTvTitle.setText("身份认证");
                mImgHead.loadBuddyAvatar(attachment.getCardAccount());
                break;
        }
        // An empty or null name hides the field. The VISIBLE branch is needed because a recycled
        // holder may have been hidden by an earlier message.
        if (TextUtils.isEmpty(attachment.getCardName()))
            mTvName.setVisibility(View.GONE);
        else {
            mTvName.setVisibility(View.VISIBLE);
            mTvName.setText(attachment.getCardName());
        }
        mTvIntro.setText(attachment.getCardIntro());
        // Converts density-independent sizes to pixels: at density 2.0 the bubble becomes 450 by
        // 230 pixels.
        setLayoutParams((int) (ScreenUtils.getDensity(context) * 225), (int) (ScreenUtils.getDensity(context) * 115), ll_bcard);
    }

    @Override
    protected void onItemClick() {
        CardAttachment attachment = (CardAttachment) message.getAttachment();
        // A type with no case does nothing on click.
        switch (CardEnum.valueOf(Integer.valueOf(attachment.getCardType()))) {
            case GROUP_CARD:
                RequestHelper.openTeamCard(context, attachment.getCardAccount(), true);
                break;
            case PERSONNEL_CARD:
                // A new Handler is created for each click and binds to the looper of the thread
                // handling the click.
                RequestHelper.openFriendCard(context, new Handler(), attachment.getCardAccount());
                break;
            case CHAT_ROOM:
                RequestHelper.openChatroomDetail(context, new Handler(), attachment.getCardAccount());
                break;
            case INVITE_CERTIFICATE:
                CertificateActivity.start(context, attachment.getCardAccount());
                break;
        }
    }
}
