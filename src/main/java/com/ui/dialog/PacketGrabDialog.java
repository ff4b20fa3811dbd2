/*
 * Centered dialog that shows the outcome of grabbing a flower packet. bindResult fills the
 * sender's avatar and name, then picks the tip text, icon and message from the result's status and
 * receiver type. Tapping the status icon or the see-packet button closes the dialog and runs the
 * callback, while cancel only closes it.
 */
package com.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.adapter.ClickCallback;
import com.custom.cenums.PacketReceiverTypeEnum;
import com.custom.utils.ScreenUtils;
import com.custom.widget.CircleImageView;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.PacketGrabResult;
import com.fennevo.qzl.enums.PacketStatusEnum;

/**
 * 抢红包结果框
 */
public class PacketGrabDialog extends Dialog implements View.OnClickListener{
		
	private ClickCallback callback;
	private Context context;
	/**
	 * Kept in a field because bindResult changes its image and it also serves as a clickable
	 * button.
	 */
	private ImageView statusIcon;

	public PacketGrabDialog(Context context) {
		super(context, R.style.dialog_transparent);
		this.context = context;
		initView(context);
	}

	private void initView(Context context) {
		setContentView(R.layout.dialog_grab_result);
		setCanceledOnTouchOutside(false);
		setCancelable(true);
		
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
		getWindow().setAttributes(lp);

		statusIcon = (ImageView) findViewById(R.id.img_status);
		statusIcon.setOnClickListener(this);
		(findViewById(R.id.btn_cancle)).setOnClickListener(this);
		(findViewById(R.id.btn_see_packet)).setOnClickListener(this);
	}
	
	public void setCallback(ClickCallback callback) {
		this.callback = callback;
	}

	public void bindResult(PacketGrabResult.PacketGrab result){
		if (result==null) return;
		// Without a sender, the avatar and name views keep their layout defaults.
		if(result.sender != null) {
			CircleImageView senderHeadImg = (CircleImageView) findViewById(R.id.civ_headphoto);
			RecentViewHolderAsync.setHeadImage(context, senderHeadImg, result.sender.avatarHd);
			TextView nameView = (TextView) findViewById(R.id.tv_nickname);
			nameView.setText(result.sender.name);
		}

		TextView tipView = (TextView) findViewById(R.id.tv_grab_result);
		TextView messageView = (TextView) findViewById(R.id.tv_grab_message);
		// An empty packet hides the tip and shows a fixed message, and the status icon keeps its
		// layout image. Otherwise the receiver type picks the tip and icon, and the result's own
		// message is shown.
		if(PacketStatusEnum.EMPTY.getCode().equals(result.status.code)){
			tipView.setVisibility(View.GONE);
			messageView.setText("手慢了，鲜花分完了");
		}else {
			if (result.objectType != null){
				// USER gets one icon and tip, TEAM and CHATROOM share another, and any other type
				// keeps the layout's tip and icon.
				switch (PacketReceiverTypeEnum.getValue(result.objectType.code)){
					case USER:
						tipView.setText("送给你鲜花，数量随机");
						statusIcon.setImageResource(R.drawable.icon_flower_result);
						break;
					case TEAM:
					case CHATROOM:
						statusIcon.setImageResource(R.drawable.icon_flower_rain_result);
						tipView.setText("撒了一下花，鲜花数量随机");
						break;
					default:
						break;
				}
			}
			messageView.setText(result.message);
		}
	}
	
	@Override
	public void onClick(View v) {
		// The status icon triggers the same action as the see-packet button; the dialog is
		// dismissed before the callback runs.
		switch(v.getId()){
		case R.id.img_status:
		case R.id.btn_see_packet:
			dismiss();
			if(callback != null){
				callback.callback();
			}
			break;
		case R.id.btn_cancle:
			dismiss();
			break;
		}
	}
}
