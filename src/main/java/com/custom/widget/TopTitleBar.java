/*
 * Builds a top bar from one inflated layout: a return image, a title, and on the right side two
 * texts, two images and a tips view. Taps are routed through three listener objects that call both
 * a ClickCallback and the TitleBarListener delegate. The combined setters fill several parts at
 * once and cap the title's width so it leaves room for the side controls. autoMaxWidth starts true
 * so plain setTitle calls recompute the cap, and the combined setters clear it so their own cap is
 * kept.
 */
package com.custom.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.adapter.ClickCallback;
import com.custom.adapter.TitleBarListener;
import com.custom.lib.R;
import com.custom.utils.DebugLog;
import com.custom.utils.ScreenUtils;

@SuppressLint("NewApi")
public class TopTitleBar extends LinearLayout{

	/**
	 * Notified on each tap alongside the matching ClickCallback; read by the package's click
	 * listener classes.
	 */
	TitleBarListener delegate;
	ClickCallback onLeftClick;
	ClickCallback onRightClick;
	ClickCallback onRightClick2;
	
	private TextView titleText;
	private TextView rightText;
	private TextView rightText2;
	private ImageView returnImg;
	private ImageView rightImg;
	private ImageView rightImg2;
	private Context context;
	
	private TextView tipsView;
	
	/**
	 * While true, every setTitle recomputes the cap with the one-image rule; the combined setters
	 * set it false and nothing sets it back to true.
	 */
	private boolean autoMaxWidth=true;
	
	
	public TopTitleBar(Context context) {
		super(context);
		initView(context);
	}
	
	public TopTitleBar(Context context, AttributeSet attrs){
		super(context,attrs);
		initView(context);
	}

	/**
	 * Reserves the same width on both sides: 50 dp each, or the right text's width if wider. If 50
	 * dp is 150 px on a 1080 px screen the cap is 1080 − 300 = 780; a 200 px right text gives 680.
	 * Before layout getWidth returns 0, so the 50 dp rule applies.
	 */
	private void updateTitleWidthOneImg(){
		float topSize=ScreenUtils.dpToPx(context, 50);
		int screenWidth = ScreenUtils.getScreenWidth(context);
		int titleMaxWidth=0;
		if(rightText.getWidth() > topSize){
			titleMaxWidth=(int) (screenWidth-rightText.getWidth()*2);
		}else{
			titleMaxWidth=(int) (screenWidth-topSize*2);
		}
		
		DebugLog.logTest("OneImg topSize: "+topSize+" maxWidth :"+titleMaxWidth);
		// A cap of zero or less, from a narrow screen or a wide side control, leaves the earlier
		// max width in place.
		if (titleMaxWidth>0) {
			titleText.setMaxWidth(titleMaxWidth);
		}
	}
	
	/**
	 * Reserves four 50 dp slots: if 50 dp is 150 px on a 1080 px screen, the cap is 1080 − 600 =
	 * 480.
	 */
	private void updateTitleWidthTwoImg(){
		float topSize=ScreenUtils.dpToPx(context, 50);
		int screenWidth = ScreenUtils.getScreenWidth(context);
		int titleMaxWidth=0;
			titleMaxWidth=(int) (screenWidth-topSize*4);
		
		DebugLog.logTest("TwoImg topSize: "+topSize+" maxWidth :"+titleMaxWidth);
		if (titleMaxWidth>0) {
			titleText.setMaxWidth(titleMaxWidth);
		}
	}
	
	private void updateTitleWidthNoImg(){
		int screenWidth = ScreenUtils.getScreenWidth(context);
		int titleMaxWidth=0;
		// Removes twice the combined width of both right texts, measured now, since the bar may not
		// be laid out yet. For example, widths 120 and 100 on a 1080px screen give 1080-440=640.
		rightText.measure(0, 0);
		rightText2.measure(0, 0);
		titleMaxWidth=(int) (screenWidth-(rightText.getMeasuredWidth()+rightText2.getMeasuredWidth())*2);
		
		DebugLog.logTest(" maxWidth :"+titleMaxWidth);
		if (titleMaxWidth>0) {
			titleText.setMaxWidth(titleMaxWidth);
		}
	}
	
	/**
	 * A resource id of 0 or less hides the image; a positive id sets the image but leaves
	 * visibility as it was.
	 */
	private void setReturnImg(int resId) {
		if (resId <= 0) {
			returnImg.setVisibility(View.GONE);
		} else {
			returnImg.setImageResource(resId);
		}
	}

	private void setRight2Img(int resId) {
		if (resId <= 0) {
			rightImg2.setVisibility(View.GONE);
		} else {
			rightImg2.setVisibility(View.VISIBLE);
			rightImg2.setImageResource(resId);
		}
	}

	
	public void setDelegate(TitleBarListener delegate){
		this.delegate=delegate;
	}
	
	/**
	 * autoMaxWidth is cleared before setTitle so that call skips its own cap, and the cap is
	 * computed last, after the right text is set.
	 */
	public void setLeftImgRightTxtTitle(int leftResId, String rightTxt, String title) {
		autoMaxWidth=false;
		setReturnImg(leftResId);
		setTitle(title);
		setRightText(rightTxt);
		
		updateTitleWidthOneImg();
	}
	

	/**
	 * 设置背景颜色
	 */
	public void setMyBackColor(int colorId){
		// colorId goes straight to setBackgroundColor, so it is a colour value, not a resource id;
		// 0 gives a transparent bar.
		this.findViewById(R.id.rl_top).setBackgroundColor(colorId);
	}
	
	/**
	 * Makes the bar background transparent and removes the backgrounds of the return image, first
	 * right text and both right images.
	 */
	public void setMyBackPressNone(){
		this.setMyBackColor(0);
		this.setPressSeletor(0);
	}
	
	public void setOnLeftClick(ClickCallback onLeftClick){
		this.onLeftClick=onLeftClick;
	}
	
	public void setOnRightClick(ClickCallback onRightClick){
		this.onRightClick=onRightClick;
	}
	
	public void setOnRightClick2(ClickCallback onRightClick2){
		this.onRightClick2=onRightClick2;
	}
	
	/**
	 * normalColor is used as a drawable resource id; 0 or less removes the backgrounds from all
	 * four views.
	 */
	public void setPressSeletor(int normalColor){
		if(normalColor <= 0){
			this.returnImg.setBackgroundDrawable(null);
			this.rightText.setBackgroundDrawable(null);
			this.rightImg.setBackgroundDrawable(null);
			this.rightImg2.setBackgroundDrawable(null);
		}else{
			this.returnImg.setBackgroundDrawable(this.getResources().getDrawable(normalColor));
			this.rightText.setBackgroundDrawable(this.getResources().getDrawable(normalColor));
			this.rightImg.setBackgroundDrawable(this.getResources().getDrawable(normalColor));
			this.rightImg2.setBackgroundDrawable(this.getResources().getDrawable(normalColor));
		}
	}
	
	/**
	 * Leaves autoMaxWidth alone, so while it is still true setTitle applies the one-image cap
	 * before the images change.
	 */
	public void setLeftRightImgTitle(int leftResId, int rightResId, String title){
		this.setTitle(title);
		setReturnImg(leftResId);
		setRightImg(rightResId);
	}
	
	/**
	 * 设置右侧里的图片
	 */
	public void setRightImg(int id){
		if (id <= 0) {
			this.rightImg.setVisibility(View.GONE);
		} else {
			this.rightImg.setVisibility(View.VISIBLE);
			this.rightImg.setImageResource(id);
		}
	}
	
	
	/**
	 * Only when both ids are positive does it switch to the four-slot cap; otherwise autoMaxWidth
	 * is untouched and setTitle may apply the one-image cap.
	 */
	public void setRightImgsTitle(int rightResId, int rightResId2, String title){
		if(rightResId2>0&&rightResId>0){
			autoMaxWidth=false;
			updateTitleWidthTwoImg();
		}
		this.setRightImg(rightResId);
		this.setRight2Img(rightResId2);
		this.setTitle(title);
	}
	
	
	/**
	 * 设置右侧图片的padding,目前只有修改4边的属性,不能单独修改某一边
	 */
	public void setRightPadding(Context context,int padding){
		// The dp value is converted to pixels and applied to all four sides alike.
		padding=ScreenUtils.dpToPx(context, padding);
		this.rightImg.setPadding(padding, padding,padding, padding);
	}
	
	/**
	 * 设置右上角的未读数字
	 */
	public void setRightRedNum(int redNum){
		// Forwards to the TipsView inside the layout, so counts over 99 show "..." and counts
		// under 1 hide the badge.
		TipsView redText=(TipsView) this.findViewById(R.id.tipview_right);
		redText.setData(redNum);
	}

	/**
	 * A null or empty text leaves the view as it was; it is not hidden.
	 */
	private void setRightText(String rightText) {
		if (!TextUtils.isEmpty(rightText)) {
			// right text
			this.rightText.setVisibility(View.VISIBLE);
			this.rightText.setText(rightText);
		} 
	}
	
	private void setRightTextColor(int colorId){
		this.rightText.setTextColor(colorId);
	}
	
	/**
	 * Always makes the second right text visible, even for an empty string.
	 */
	private void setRight2Text(String rightText) {
			// right text
			this.rightText2.setVisibility(View.VISIBLE);
			this.rightText2.setText(rightText);
	}
	
	public void setRightTxtTitleColor(int rightColor, int titleColor) {
		setRightTextColor(rightColor);
		setTitleColor(titleColor);
	}

	public void setRightTxtTitle(String rightTxt, String title) {
		autoMaxWidth=false;
		setTitle(title);
		setRightText(rightTxt);

		updateTitleWidthOneImg();
	}
	
	/**
	 * The cap uses the measured widths of both right texts, so both texts are set before
	 * updateTitleWidthNoImg runs.
	 */
	public void setRightTextsTitle(String rightTxt, String rightTxt2, String title) {
		autoMaxWidth=false;
		setRightText(rightTxt);
		setRight2Text(rightTxt2);
		setTitle(title);

		updateTitleWidthNoImg();
	}
	
	public void setTipsViewVisible(boolean visible) {
		if(visible){
			this.tipsView.setVisibility(View.VISIBLE);
		}else{
			this.tipsView.setVisibility(View.GONE);
		}
	}


	/**
	 * The text is set first; while autoMaxWidth is still true the one-image cap is then
	 * recomputed.
	 */
	public void setTitle(String title) {
		this.titleText.setText(title);
		if (autoMaxWidth) {
			updateTitleWidthOneImg();
		}
	}
	
	public void setTitleColor(int colorId) {
		this.titleText.setTextColor(colorId);
	}
	
	/**
	 * Field initialisers run after super and before the rest of the constructor, so these
	 * listeners exist when initView attaches them.
	 */
	View.OnClickListener returnClickListener=new TitleBarBackClickListener(this);
	
	View.OnClickListener rightClickListener=new TitleBarRightClickListener(this);

	View.OnClickListener right2ClickListener=new TitleBarRight2ClickListener(this);
	
	/**
	 * Inflates the layout with this view as parent, looks up each child by id, then wires clicks:
	 * the first right text and image share one listener, the second pair another.
	 */
	private void initView(Context context) {
		this.context=context;
		LayoutInflater inflater=LayoutInflater.from(this.context);
		inflater.inflate(R.layout.top_titlebar, this);
		
		this.titleText=(TextView) this.findViewById(R.id.tv_title);
		this.rightText=(TextView) this.findViewById(R.id.tv_right);
		this.rightText2=(TextView) this.findViewById(R.id.tv_right2);
		this.returnImg=(ImageView)this.findViewById(R.id.img_return);
		this.rightImg=(ImageView)this.findViewById(R.id.img_right);
		this.rightImg2=(ImageView)this.findViewById(R.id.img_right2);	
		
		// This tips view is a plain TextView, separate from the TipsView that setRightRedNum
		// updates.
		this.tipsView=(TextView)this.findViewById(R.id.tv_tipview);
		

		this.returnImg.setOnClickListener(this.returnClickListener);
		this.rightText.setOnClickListener(this.rightClickListener);
		this.rightImg.setOnClickListener(this.rightClickListener);
		this.rightImg2.setOnClickListener(this.right2ClickListener);
		this.rightText2.setOnClickListener(this.right2ClickListener);
		
	}
}
