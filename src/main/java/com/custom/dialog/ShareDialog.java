/*
 * Bottom sheet that shows share targets in a ShareGridView and sends content through ShareSDK. A
 * grid click or share() produces MyShareParams, shows a sharing notification and calls
 * Platform.share with this dialog as listener. The SDK reports back through onComplete, onError or
 * onCancel. Each packs the outcome into a Message and sends it through UIHandler to handleMessage,
 * which turns it into a notification and, on success, calls callback. Every notification uses one
 * fixed id, and a delayed message removes it again.
 */
package com.custom.dialog;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.custom.cbean.MyShareParams;
import com.custom.cbean.ShareInfo;
import com.custom.lib.R;
import com.custom.utils.ShareSdkConfig;
import com.custom.utils.ShareUtils;
import com.custom.widget.ShareGridView;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

public class ShareDialog extends Dialog implements Handler.Callback, PlatformActionListener{

	private Context context;
	/**
	 * Message what codes for handleMessage; resultCode messages carry the outcome in arg1: 1
	 * complete, 2 error, 3 cancel.
	 */
	private final int toastCode = 1;
	private final int resultCode = 2;
	private final int notifyCode = 3;
	private com.custom.adapter.ClickCallback callback;
	private ShareGridView gridView;
	
	
	/**
	 * Cancels the earlier notification with the same id before posting, so only one share
	 * notification shows at a time. A positive cancelTime schedules a notifyCode message that
	 * removes it after that many milliseconds. Any exception is only printed.
	 */
	private void showNotification(long cancelTime, String text) {
		try {
			Context app = getContext().getApplicationContext();
			NotificationManager nm = (NotificationManager) app
					.getSystemService(Context.NOTIFICATION_SERVICE);
			final int id = 165191050;
			
			nm.cancel(id);

			long when = System.currentTimeMillis();
			Notification notification = new Notification(R.drawable.icon_logo_small, text,
					when);
			PendingIntent pi = PendingIntent.getActivity(app, 0, new Intent(), 0);
			notification.setLatestEventInfo(app, "", text, pi);
			// FLAG_AUTO_CANCEL removes the notification when the user taps it.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			nm.notify(id, notification);

			if(cancelTime > 0){
				Message msg = new Message();
				msg.what = notifyCode;
				msg.obj = nm;
				msg.arg1 = id;
				// The manager and id travel inside the message, so handleMessage can cancel this
				// exact notification without keeping a field.
				UIHandler.sendMessageDelayed(msg, cancelTime, this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	public ShareDialog(Context context) {
		super(context, R.style.my_dialog);
		this.context = context;
		initView(this.context);
	}
	
	private void initView(Context context) {
		// Runs on every construction, before the layout and grid are set up.
		ShareSDK.initSDK(this.context, ShareSdkConfig.readShareSdkAppKey(this.context));
		
		setContentView(R.layout.dialog_share);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		getWindow().setWindowAnimations(R.style.dialogWindowAnim);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		getWindow().setAttributes(lp);
		
		gridView = (ShareGridView) findViewById(R.id.share_view);
		// Grid clicks go through ShareCallback, which starts the share and then dismisses this
		// dialog.
		gridView.setClickListener(new ShareCallback(this));
		View cancelBtn = findViewById(R.id.tv_cancel);
		cancelBtn.setOnClickListener(new ShareCancelListener(this));
	}
	
	/**
	 * Shared by ShareCallback and share(); the result comes later through the
	 * PlatformActionListener methods, not as a return value.
	 */
	void shareParams(MyShareParams dataForShare) {
		showNotification(2000, context.getResources().getString(R.string.sharing));
		Platform platform = ShareSDK.getPlatform(dataForShare.platform);
		// The listener is registered before share is called, so the platform's result reaches this
		// dialog.
		platform.setPlatformActionListener(this);
		platform.share(dataForShare.paramsToShare);
	}
	

	/**
	 * Called with no arguments only after a successful share, never on error or cancel.
	 */
	public void setCallback(com.custom.adapter.ClickCallback callback) {
		this.callback = callback;
	}
	
	public void setShareInfo(ShareInfo shareInfo) {
		gridView.setShareInfo(shareInfo);
	}
	
	/**
	 * Shares directly without a grid click, using params built by ShareUtils.
	 */
	public void share(ShareInfo shareInfo) {
		MyShareParams dataForShare = ShareUtils.buildShareParams(shareInfo);
		shareParams(dataForShare);
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case toastCode:
			String obj = String.valueOf(msg.obj);
			Toast.makeText(context, obj, Toast.LENGTH_SHORT).show();
			break;
		case resultCode:
			// arg1 was set by the listener methods: onComplete 1, onError 2, onCancel 3.
			switch (msg.arg1) {
				case 1: {
					// The success of sharing message
					showNotification(2000, context.getResources().getString(R.string.share_completed));
					if (callback != null) {
						callback.callback();
					}
				}
				break;
				case 2: {
					// The failure of sharing message
					String message = null;
					// For errors, obj is the Throwable from onError, and its simple class name
					// picks the text. For example, WechatClientNotExistException gives
					// wechat_client_inavailable, while an unlisted class such as an IOException
					// gives share_failed.
					String iteration = msg.obj.getClass().getSimpleName();
		            if ("WechatClientNotExistException".equals(iteration)
		            		|| "WechatTimelineNotSupportedException".equals(iteration)
		            		|| "WechatFavoriteNotSupportedException".equals(iteration)) {
		            	message = context.getResources().getString(R.string.wechat_client_inavailable);
		            } else if ("GooglePlusClientNotExistException".equals(iteration)) {
		            	message = context.getResources().getString(R.string.google_plus_client_inavailable);
		            } else if ("QQClientNotExistException".equals(iteration)) {
		            	message = context.getResources().getString(R.string.qq_client_inavailable);
		            } else if ("YixinClientNotExistException".equals(iteration)
		            		|| "YixinTimelineNotSupportedException".equals(iteration)) {
		            	message = context.getResources().getString(R.string.yixin_client_inavailable);
		            } else if ("KakaoTalkClientNotExistException".equals(iteration)) {
		            	message = context.getResources().getString(R.string.kakaotalk_client_inavailable);
		            } else if ("KakaoStoryClientNotExistException".equals(iteration)) {
		            	message = context.getResources().getString(R.string.kakaostory_client_inavailable);
		            } else {
		            	message = context.getResources().getString(R.string.share_failed);
		            }
					showNotification(2000, message);
				}
				break;
				case 3: {
					// The cancel of sharing message
					showNotification(2000, context.getResources().getString(R.string.share_canceled));
				}
				break;
			}
			break;
		case notifyCode:{
			//移除通知
			NotificationManager nm = (NotificationManager)msg.obj;
			if(nm != null){
				nm.cancel(msg.arg1);
			}
		}break;
		}
		// Returns false for every code.
		return false;
	}

	/**
	 * None of the three SDK callbacks acts directly; each sends a resultCode message through
	 * UIHandler so the work happens in handleMessage.
	 */
	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.what = resultCode;
		msg.arg1 = 3;
		// arg2 keeps the action code, which handleMessage does not read.
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		Message msg = new Message();
		msg.what = resultCode;
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();
		Message msg = new Message();
		msg.what = resultCode;
		msg.arg1 = 2;
		msg.arg2 = action;
		// The Throwable itself travels as obj because handleMessage picks the message from its
		// class.
		msg.obj = t;
		UIHandler.sendMessage(msg, this);
	}
	
	
}
