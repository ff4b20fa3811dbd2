/*
 * Centered one-button notice dialog. setMessage fills the text view, and the determine button
 * closes the dialog and then runs the callback if one is set. The window is 80% of screen width,
 * ignores outside taps and closes on back.
 */
package com.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.custom.adapter.ClickCallback;
import com.custom.utils.ScreenUtils;
import com.fennevo.qzl.R;

/**
 * 消息通知框
 */
public class MessageDialog extends Dialog implements View.OnClickListener{
		
	private ClickCallback callback;
	
	public MessageDialog(Context context) {
		super(context, R.style.dialog_transparent);
		initView(context);
	}

	private void initView(Context context) {
		setContentView(R.layout.dialog_message_notify);
		setCanceledOnTouchOutside(false);
		setCancelable(true);

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
		getWindow().setAttributes(lp);
		
		(findViewById(R.id.btn_determine)).setOnClickListener(this);
	}
	
	/**
	 * Looks the text view up on each call; the layout is already set by the constructor, so it
	 * works at any point after construction.
	 */
	public void setMessage(String message){
		TextView messageView = (TextView) findViewById(R.id.tv_message);
		messageView.setText(message);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_determine:
			dismiss();
			if(callback != null){
				callback.callback();
			}
			break;
		}
	}
}
