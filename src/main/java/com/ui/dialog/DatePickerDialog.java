/*
 * Bottom-anchored, full-width dialog that sets date and time wheels from a date string and hands
 * back the chosen value as a string. The constructor inflates the layout, wires both buttons and
 * builds the wheel, in that order. setDate can be called again later to move the wheels. Only the
 * ok button passes the string from wheelView.a() to the listener; back just dismisses.
 */
package com.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.custom.adapter.ClickCallback;
import com.custom.utils.DebugLog;
import com.custom.utils.ScreenUtils;
import com.fennevo.qzl.R;
import com.fennevo.qzl.utils.DateUtils;

import java.util.Calendar;

public class DatePickerDialog extends Dialog implements View.OnClickListener {
	View contentView;
	com.gghl.view.wheelview.e wheelView;
	String dateString;

	private ClickCallback listener;

	public DatePickerDialog(Context context) {
		super(context, R.style.dialog_translucent_bottom);

		initView(context);
	}

	private void initWheel() {
		wheelView = new com.gghl.view.wheelview.e(contentView);
		wheelView.a = ScreenUtils.getScreenWidth(getContext());

		// This runs inside the constructor, before any caller can call setDate, so dateString is
		// still null here.
		setDate(dateString);
	}

	private void initView(Context context) {
		contentView = LayoutInflater.from(getContext()).inflate(R.layout.dlg_select_mother_child_time, null);
		setContentView(contentView);
		setCanceledOnTouchOutside(true);
		setCancelable(true);

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		getWindow().setAttributes(lp);

		findViewById(R.id.id_btn_back).setOnClickListener(this);
		findViewById(R.id.id_btn_ok).setOnClickListener(this);

		// This must follow setContentView, because the wheel is built on the inflated contentView.
		initWheel();
	}

	public void setListener(ClickCallback listener) {
		this.listener = listener;
	}

	public void setDate(String date) {
		this.dateString = date;

		Calendar c = DateUtils.parseCalendar(date);
		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so March reaches the wheel as 2.
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DATE);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);

		wheelView.a(year, month, day, hour, minute);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.id_btn_back:
			dismiss();
			break;

		case R.id.id_btn_ok:
			dismiss();

			if (listener != null) {
				String dateStr = wheelView.a();

				DebugLog.logTest("dateStr: " + dateStr);
				listener.callback(dateStr);
			}

			break;
		}
	}
}
