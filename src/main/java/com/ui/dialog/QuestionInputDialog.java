/*
 * Centered dialog for entering a friend-verification question. Submit checks that the trimmed
 * input is not empty; if it is, a toast appears and the dialog stays open. Otherwise the dialog
 * closes and the text goes to the callback. Cancel only closes it.
 */
package com.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.custom.adapter.ClickCallback;
import com.custom.utils.ScreenUtils;
import com.custom.utils.InputMethodUtil;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.R;

/**
 * 好友验证弹框
 */
public class QuestionInputDialog extends Dialog implements View.OnClickListener{

	private Context context;
	private EditText inputEdit;
	private ClickCallback callback;
	TextView titleView;

	public QuestionInputDialog(Context context) {
		super(context, R.style.dialog_transparent);
		this.context = context;
		initView(context);
	}

	private void initView(Context context) {
		setContentView(R.layout.dialog_input_question);
		setCanceledOnTouchOutside(false);
		setCancelable(true);

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
		getWindow().setAttributes(lp);
		(findViewById(R.id.btn_submit)).setOnClickListener(this);
		(findViewById(R.id.btn_cancle)).setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.tv_title);

		inputEdit = (EditText)findViewById(R.id.edt_question);
		// All three watcher methods are empty, so typing triggers nothing; the text is only read
		// on submit.
		inputEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}



	public void setCallback(ClickCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btn_submit:
				// Whitespace-only input counts as empty; the keyboard is hidden before the toast
				// is shown.
				if (TextUtils.isEmpty(inputEdit.getText().toString().trim())) {
					InputMethodUtil.hideSoftKeyboard(inputEdit, context);
					ToastUtils.showToast(context, "问题不能为空");
				} else {
					dismiss();
					if (callback != null) {
						// The callback gets the untrimmed text, so leading and trailing spaces are
						// kept, and the dialog is already dismissed when it runs.
						callback.callback(inputEdit.getText().toString());
					}
				}
				break;
			case R.id.btn_cancle:
				dismiss();
				break;
			default:
				break;
		}
	}
}
