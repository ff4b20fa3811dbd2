/*
 * Centered sign-in dialog that shows rewards, a paged sign-in calendar and a sign button. The
 * constructor builds three reward header rows from one shared row layout and keeps their value
 * views. bindSignResult then fills those rows and the pager from a Sign, and switches the button
 * to its signed look if the result is already signed. The sign button only calls the listener and
 * leaves the dialog open, while the close button dismisses it.
 */
package com.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.adapter.ClickCallback;
import com.custom.utils.ScreenUtils;
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.SignConstellation;
import com.fennevo.qzl.bean.SignResult.Sign;
import com.fennevo.qzl.utils.ConstellationUtils;
import com.ui.widget.CalendarGridView;
import com.ui.widget.ConstellationGridView;
import com.ui.widget.ViewPagerSign;

import java.util.ArrayList;
import java.util.List;

public class SignInDialog extends Dialog implements View.OnClickListener {
	private ViewPagerSign viewPager;
	private Context context;
	private Handler handler;
	private TextView flowersText;
	private TextView expText;
	private TextView awardText;
	private ImageView constellationImage;
	private ClickCallback listener;

	public SignInDialog(Context context, Handler handler) {
		super(context, R.style.dialog_translucent);
		this.context = context;
		this.handler = handler;

		initView(context);
	}

	private void initView(Context context) {
		setContentView(R.layout.dialog_sign_in);
		setCanceledOnTouchOutside(false);
		setCancelable(true);

		getWindow().setWindowAnimations(R.style.dialog_fade);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.width = (int) (ScreenUtils.getScreenWidth(context)*0.8f);
		getWindow().setAttributes(lp);

		viewPager = (ViewPagerSign) findViewById(R.id.id_pager_main);

		findViewById(R.id.id_btn_close).setOnClickListener(this);
		findViewById(R.id.id_btn_sign).setOnClickListener(this);

		// Each header row reuses the same child ids (icon, name, value), so the children are
		// looked up inside their own row view, not on the dialog. The labels read flowers,
		// experience and award.
		View headerFlowers = findViewById(R.id.header_flowers);
		((ImageView) headerFlowers.findViewById(R.id.id_iv_header_icon)).setImageResource(R.drawable.flower);
		((TextView) headerFlowers.findViewById(R.id.id_tv_name)).setText("鲜花");
		flowersText = (TextView) headerFlowers.findViewById(R.id.id_text_x);

		View headerExp = findViewById(R.id.header_exp);
		((ImageView) headerExp.findViewById(R.id.id_iv_header_icon)).setImageResource(R.drawable.experience);
		((TextView) headerExp.findViewById(R.id.id_tv_name)).setText("经验");
		expText = (TextView) headerExp.findViewById(R.id.id_text_x);

		View headerConstellation = findViewById(R.id.header_constellation);
		// The award row's icon view is kept so that bindSignResult can set it to the constellation
		// drawable.
		constellationImage = (ImageView) headerConstellation.findViewById(R.id.id_iv_header_icon);
		((TextView) headerConstellation.findViewById(R.id.id_tv_name)).setText("奖励");
		awardText = (TextView) headerConstellation.findViewById(R.id.id_text_x);
	}

	public void showSignedState() {
		TextView buttonSingIn = (TextView) findViewById(R.id.id_btn_sign);
		buttonSingIn.setClickable(false);
		// With the listener detached, a tap no longer reaches onClick, so this button cannot fire
		// the callback again. The gray background and the text mark the user as signed in.
		buttonSingIn.setOnClickListener(null);
		
		buttonSingIn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_gray));
		buttonSingIn.setText("已签到");
	}

	public void setListener(ClickCallback listener) {
		this.listener = listener;
	}

	public void bindSignResult(Sign sign) {
		viewPager.setHandler(handler);

		List<View> pages = new ArrayList<View>();
		ConstellationGridView cpGridView = new ConstellationGridView(context);
		cpGridView.setData(ConstellationUtils.getConstellations(sign.getCycleTimes()));
		CalendarGridView calendarView = new CalendarGridView(context);
		calendarView.setData(ConstellationUtils.buildSignCalendar(sign.getRecentTimes(), sign.getCycleTimes()));

		View view = LayoutInflater.from(context).inflate(R.layout.view_constellation_pager, null);

		// Pages are added in the order calendar, constellation grid, then the inflated static
		// view. Both grids take data derived from getCycleTimes, and the calendar also uses
		// getRecentTimes.
		pages.add(calendarView);
		pages.add(cpGridView);
		pages.add(view);

		SignConstellation constellation = ConstellationUtils.getConstellation(sign.getCycleTimes());
		constellationImage.setImageResource(constellation.resourceId);
		viewPager.setPages(pages);

		flowersText.setText("＋ " + sign.getAwardFlowers());
		expText.setText("＋ " + sign.getAwardExp());
		awardText.setText("＋ " + sign.getAward());
		// A zero or negative award hides the whole award row. Its value text has already been set
		// before this check.
		if (sign.getAward() <= 0) {
			findViewById(R.id.header_constellation).setVisibility(View.GONE);
		}

		// An already-signed result disables the button. An unsigned result leaves the button as
		// built, with its click listener attached.
		if (sign.isSign()) {
			showSignedState();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.id_btn_close:
			dismiss();
			break;

		case R.id.id_btn_sign:
			if (listener != null) {
				listener.callback();
			}
			break;
		}
	}
}
