/*
 * Badge view that shows either a small dot or an unread count. Its layout is inflated and added as
 * a child at construction, except in the layout editor, where nothing is inflated and both text
 * fields stay null. The public methods switch the two TextViews' visibility and set the count
 * text.
 */
package com.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.lib.R;
import com.custom.utils.ScreenUtils;

/**
 * 小圆点 或者 消息条数
 *
 */
public class TipsView extends LinearLayout {
	Context context;
	
	TextView circleText;//红点
	TextView countText;//条数文本
	
	public TipsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	public TipsView(Context context){
		super(context);
		this.context = context;
		
		initView();
	}

	private void initView() {
		if(!this.isInEditMode()){
			LayoutInflater mInflater = LayoutInflater.from(context); 
			View parent = mInflater.inflate(R.layout.tips_view, null);
			addView(parent);
			
			countText = (TextView)parent.findViewById(R.id.txtCount);
			if(this.isInEditMode()){
				countText.setVisibility(View.VISIBLE);
			}else{
				circleText = (TextView)parent.findViewById(R.id.txtCircle);
			}
		}
	}
	
	/**
	 * 隐藏提示
	 */
	public void hideTips(){
		countText.setVisibility(View.GONE);
		circleText.setVisibility(View.GONE);
	}
	
	/**
	 * 显示红点
	 */
	public void showCircle(){
		countText.setVisibility(View.GONE);
		circleText.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 设置提示条数
	 */
	public void setData(int value){
		// Values over 99 show as "..." and values under 1 hide the badge: 5 shows "5", 150 shows
		// "...", 0 hides it.
		String nums = "" + value;
		if(value > 99){
			nums = "...";
		}
		if(value < 1){//隐藏提示
			hideTips();
		}else{
			circleText.setVisibility(View.GONE);
			countText.setVisibility(View.VISIBLE);
			countText.setText(nums);
		}
	}
	
	/**
	 * 设置显示红点的宽度(dp)
	 */
	public void setShowTipsWidth(int value) {
		// Converts dp to pixels and sets equal width and height, so the dot stays square, then
		// shows it.
		int tmp = ScreenUtils.dpToPx(this.context, value);
		circleText.setWidth(tmp);
		circleText.setHeight(tmp);

		this.showCircle();
	}
	
	
}
