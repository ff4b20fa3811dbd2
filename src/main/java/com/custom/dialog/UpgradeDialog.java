/*
 * Centered dialog from dialog_upgrade, 80% of the screen width, with a content text, an OK button
 * and a cancel button. Clicks go to UpgradeOkListener and UpgradeCancelListener. Each calls
 * okCallback or cancelCallback, either of which may be null, before dismissing.
 */
package com.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.custom.lib.R;
import com.custom.utils.ScreenUtils;

public class UpgradeDialog extends Dialog {
	

	private TextView okButton;
	private TextView cancelButton;

	private TextView contentView;

	
	/**
	 * Package-private so the listeners read them at click time; setting them after construction
	 * still takes effect.
	 */
	CancelCallback cancelCallback;
	OkCallback okCallback;

	public UpgradeDialog(Context context) {
		super(context, R.style.dialog_20);
		setContentView(R.layout.dialog_upgrade);

		// Only back-key cancel is set here; unlike the other dialogs in this package,
		// outside-touch cancel is not set.
		setCancelable(true);
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// For example, a screen width of 1080 gives 864; the cast drops any fraction.
		lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
		dialogWindow.setAttributes(lp);
		
		okButton = (TextView) findViewById(R.id.btnOk);
		okButton.setOnClickListener(new UpgradeOkListener(this));
		
		contentView = (TextView) findViewById(R.id.txtContent);
		
		cancelButton = (TextView) findViewById(R.id.btnCancel);
		cancelButton.setOnClickListener(new UpgradeCancelListener(this));
	}

	public void setCancelCallback(CancelCallback cancelCallback) {
		this.cancelCallback = cancelCallback;
	}

	public void setOkCallback(OkCallback okCallBack) {
		this.okCallback = okCallBack;
	}

	public void setCancelText(String cancelText) {
		cancelButton.setText(cancelText);
	}

	public void setContentText(String contentText) {
		contentView.setText(contentText);
	}

}
