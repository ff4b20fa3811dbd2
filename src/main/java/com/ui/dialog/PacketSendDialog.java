/*
 * Centered dialog that collects a flower count and a blessing for a packet. On OK it hides the
 * keyboard and checks that the count is present, numeric and not zero. It substitutes a default
 * blessing when none is entered and rejects blessings with characters CommonUtils flags. Only then
 * does it pass both to the PacketSendListener and close.
 */
package com.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.custom.utils.CommonUtils;
import com.custom.utils.InputMethodUtil;
import com.custom.utils.ScreenUtils;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.R;

/**
 * 发红包添加金额和祝福语对话框
 */
public class PacketSendDialog extends Dialog implements View.OnClickListener {
		
	private Context context;
	private EditText amountEdit;
	private EditText blessingEdit;

	private PacketSendListener listener;

	public PacketSendDialog(Context context) {
		super(context, R.style.dialog_transparent);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		setContentView(R.layout.dialog_packet_send);
		setCanceledOnTouchOutside(false);
		setCancelable(true);

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
		getWindow().setAttributes(lp);

		(findViewById(R.id.btn_cancel)).setOnClickListener(this);
		(findViewById(R.id.btn_ok)).setOnClickListener(this);

		amountEdit = (EditText) findViewById(R.id.edit_amount);
		blessingEdit = (EditText) findViewById(R.id.edit_blessing);
	}

	public void setListener(PacketSendListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_cancel:
			dismiss();
			break;
		case R.id.btn_ok:
			// The keyboard is hidden before validation, so it is closed even when a check below
			// fails and the dialog stays open.
			InputMethodUtil.hideSoftKeyboard(amountEdit, context);
			InputMethodUtil.hideSoftKeyboard(blessingEdit, context);
			InputMethodUtil.hideSoftKeyboard(context);
			// With no listener, OK only hides the keyboard and the dialog stays open.
			if (listener != null) {
				String amount = amountEdit.getText().toString().trim();
				String blessing = blessingEdit.getText().toString().trim();
				if(TextUtils.isEmpty(amount)){
					ToastUtils.showToast(context,"鲜花数量不能为空");
					return;
				}
				// Integer.valueOf throws NumberFormatException for text that is not a decimal int,
				// such as 2147483648; that is shown as a toast. "0" and "00" are both rejected here.
				int flowerCount;
				try {
					flowerCount = Integer.valueOf(amount);
				} catch (NumberFormatException e) {
					ToastUtils.showToast(context,"鲜花数量无效");
					return;
				}
				if(flowerCount==0){
					ToastUtils.showToast(context,"鲜花数量不能为0");
					return;
				}
				if(TextUtils.isEmpty(blessing)){
					blessing = "恭喜发财，大吉大利";
				}
				//添加判断blessing是否有EMOJI表情
				boolean hasEmoji = CommonUtils.containsInvalidChar(blessing);
				if(hasEmoji){
					ToastUtils.showToast(context,"祝福语不能包含表情!");
					return;
				}
				// The trimmed text is passed, not the parsed number, so "05" is sent as "05";
				// dismiss happens only after every check passes.
				listener.onSend(amount,blessing);
				dismiss();
			}

			break;
		}
	}
}
