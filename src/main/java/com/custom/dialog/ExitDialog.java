/*
 * Builds a bottom-anchored, full-width sheet from the dialog_exit layout, with a tip text, a
 * cancel button and an out button. Each button's listener dismisses the dialog first and then
 * calls the callback field it reads: callback for out, secondaryCallback for cancel. Either field
 * may be null. The views exist once the constructor returns, so setTexts and the setters can be
 * called any time after that.
 */
package com.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.custom.lib.R;

/**
 * Bottom-anchored dialog with a cancel button and an "out" button. Both buttons dismiss it; "out"
 * calls callback, cancel calls secondaryCallback.
 */
public class ExitDialog extends Dialog {

	/**
	 * Package-private so the two listeners read them at click time; a callback set after
	 * construction still runs.
	 */
	com.custom.adapter.ClickCallback callback;
	com.custom.adapter.ClickCallback secondaryCallback;
	
	public ExitDialog(Context context) {
		super(context, R.style.dialog_20);
		initView(context);
	}

	@SuppressWarnings("deprecation")
	private void initView(Context context) {
		setContentView(R.layout.dialog_exit);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		getWindow().setWindowAnimations(R.style.dialogWindowAnim);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Full width with wrapped height, so the sheet spans the bottom edge.
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		getWindow().setAttributes(lp);

		findViewById(R.id.tv_cancel).setOnClickListener(new ExitCancelListener(this));
		findViewById(R.id.tv_out).setOnClickListener(new ExitOutListener(this));
	}
	
	public void setCallback(com.custom.adapter.ClickCallback callback) {
		this.callback = callback;
	}
	
	public void setTexts(String title, String okText) {
		TextView tv_title = (TextView) findViewById(R.id.tv_tip);
		tv_title.setText(title);
		TextView tv_okBtn = (TextView) findViewById(R.id.tv_out);
		tv_okBtn.setText(okText);
	}
	
	/**
	 * Sets both back-key cancel and outside-touch cancel; the constructor enables both.
	 */
	public void setDismissible(boolean dismissible) {
		setCanceledOnTouchOutside(dismissible);
		setCancelable(dismissible);
	}

	public void setSecondaryCallback(com.custom.adapter.ClickCallback callback) {
		this.secondaryCallback = callback;
	}
	
}
