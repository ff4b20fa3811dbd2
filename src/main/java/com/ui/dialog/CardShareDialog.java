/*
 * Centered confirmation dialog that previews a CardAttachment before it is sent, shared or used as
 * an invite. One of showSendTo, showShare or showInvite sets the title line and then calls
 * fillCard to draw the card's avatar, name and intro. The buttons then run the matching callback
 * and close the dialog. The window is 80% of screen width, ignores outside taps and still closes
 * on back.
 */
package com.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.adapter.ClickCallback;
import com.custom.cenums.CardEnum;
import com.custom.utils.ScreenUtils;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.netease.nim.irecent.extension.CardAttachment;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.fennevo.qzl.R;

/**
 * 名片分享弹框
 */
public class CardShareDialog extends Dialog implements View.OnClickListener{

	/**
	 * Kept for fillCard, which passes it to RecentViewHolderAsync.setHeadImage.
	 */
	private Context context;
	TextView titleView;
	/**
	 * Run by the determine button before the dialog closes; when null, the button only closes the
	 * dialog.
	 */
	private ClickCallback confirmCallback;
	private ClickCallback cancelCallback;
		
	public CardShareDialog(Context context) {
		super(context, R.style.dialog_transparent);
		this.context = context;
		initView(context);
	}

	private void initView(Context context) {
		setContentView(R.layout.dialog_card_share);
		setCanceledOnTouchOutside(false);
		setCancelable(true);

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Width is 80% of the screen, e.g. 1080 px gives 864 px; height follows the content.
		lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
		getWindow().setAttributes(lp);
		
		(findViewById(R.id.btn_cancle)).setOnClickListener(this);
		(findViewById(R.id.btn_determine)).setOnClickListener(this);
		
		// Held in a field because each show method rewrites this title before filling the card.
		titleView = (TextView)findViewById(R.id.tv_share_title);
	}

	/**
	 * A null attachment leaves the card views as the layout defines them, while the title has
	 * already been set by the caller.
	 */
	private void fillCard(CardAttachment attachment){
		if (attachment == null) return;

		HeadImageView cardHeadImage = (HeadImageView) findViewById(R.id.civ_headphoto);
		TextView cardNameView = (TextView) findViewById(R.id.tv_nickname);
		ImageView cardIcon = (ImageView) findViewById(R.id.img_cardicon);
		TextView cardIntro = (TextView) findViewById(R.id.tv_cardintro);

		// Personal cards load the avatar from the card's account; group, chat room and invite
		// cards load it from the card's image URL; other types leave the avatar untouched.
		switch (CardEnum.valueOf(attachment.getCardType())) {
			case PERSONNEL_CARD:
				cardHeadImage.loadBuddyAvatar(attachment.getCardAccount());
				break;
			case GROUP_CARD:
			case CHAT_ROOM:
			case INVITE_CERTIFICATE:
				RecentViewHolderAsync.setHeadImage(context, cardHeadImage, attachment.getCardImgUrl());
				break;
			default:break;
		}

		// An empty or null name hides the name view instead of showing blank text.
		if(TextUtils.isEmpty(attachment.getCardName())){
			cardNameView.setVisibility(View.GONE);
		}else{
			cardNameView.setText(attachment.getCardName());
		}

		// The card icon is hidden for every card type, and the intro is set even when it is empty.
		cardIcon.setVisibility(View.GONE);
		cardIntro.setText(attachment.getCardIntro());

	}

	public void setConfirmCallback(ClickCallback confirmCallback) {
		this.confirmCallback = confirmCallback;
	}
	
	/**
	 * 
	 * @param account 属于ACCOUNT还是TID
	 */
	public void showSendTo(String account, CardAttachment attachment){
		// account is the receiver, whatever the card's type: a team id when such a team is known
		// (team name), else a user account (user name).
		String title = "发送到 ";
		// The default branch cannot be reached, because this selector yields only GROUP_CARD or
		// PERSONNEL_CARD.
		switch (TeamDataCache.getInstance().getTeamById(account) != null ? CardEnum.GROUP_CARD : CardEnum.PERSONNEL_CARD) {
			case PERSONNEL_CARD:
				title = "发送到 "+ NimUserInfoCache.getInstance().getUserName(account);
				break;
			case GROUP_CARD:
				title = "发送到 "+ TeamDataCache.getInstance().getTeamName(account);
				break;
			default:break;
		}
    	
		titleView.setText(title);
		fillCard(attachment);
	}
	
	/**
	 * shareCount is appended as-is after the prefix, so the caller supplies any unit or
	 * formatting.
	 */
	public void showShare(String shareCount, CardAttachment attachment){
		String title = "分享给 "+ shareCount;
    	
		titleView.setText(title);
		fillCard(attachment);
	}
	
	/**
	 * inviteCount sits between the two fixed parts with no added spacing, e.g. "3" gives "邀请 3认证".
	 */
	public void showInvite(String inviteCount, CardAttachment attachment){
		String title = "邀请 "+ inviteCount +"认证";
    	
		titleView.setText(title);
		fillCard(attachment);
	}
	
	/**
	 * The callback runs before dismiss here, so it sees the dialog still showing.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_cancle:
			if(cancelCallback != null){
				cancelCallback.callback();
			}
			dismiss();
			break;
		case R.id.btn_determine:
			if(confirmCallback != null){
				confirmCallback.callback();
			}
			dismiss();
		}
	}
}
