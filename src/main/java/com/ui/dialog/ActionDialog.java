/*
 * Shows a centered confirmation dialog with a title, a message and two buttons. Callers set the
 * texts and callbacks after construction. Each button dismisses the dialog first and then runs its
 * stored callback, if one was set.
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

public class ActionDialog extends Dialog implements View.OnClickListener {
	private ClickCallback leftListener;
	private ClickCallback rightListener;

	public ActionDialog(Context context) {
		super(context, R.style.dialog_translucent);

		initView(context);
	}

	private void initView(Context context) {
		setContentView(R.layout.dialog_action);
		setCanceledOnTouchOutside(false);
		setCancelable(true);

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Width is 80% of the screen width, truncated to int. For example, 1080 px gives 864 px.
		// Height follows the content.
		lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
		getWindow().setAttributes(lp);

		findViewById(R.id.id_btn_back).setOnClickListener(this);
		findViewById(R.id.id_btn_ok).setOnClickListener(this);
	}

	public void setLeftListener(ClickCallback leftListener) {
		this.leftListener = leftListener;
	}

	public void setTitleText(String text) {
		((TextView) findViewById(R.id.id_tv_title)).setText(text);
	}

	public void setRightListener(ClickCallback rightListener) {
		this.rightListener = rightListener;
	}

	public void setMessageText(String text) {
		((TextView) findViewById(R.id.id_tv_msg)).setText(text);
	}

	public void setRightButtonText(String text) {
		((TextView) findViewById(R.id.id_btn_ok)).setText(text);
	}

	@Override
	public void onClick(View view) {
		// Either button dismisses the dialog before its callback runs. The back button triggers
		// rightListener and the ok button triggers leftListener. A null callback just closes the
		// dialog.
		switch (view.getId()) {
		case R.id.id_btn_back:
			dismiss();
			if (rightListener != null) {
				rightListener.callback();
			}
			break;

		case R.id.id_btn_ok:
			dismiss();
			if (leftListener != null) {
				leftListener.callback();
			}
			break;
		}
	}
}
