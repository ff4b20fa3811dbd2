/*
 * Search box container that inflates the view_search layout into itself as its children.
 */
package com.custom.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.custom.lib.R;

/**
 * 搜索框
 */
@SuppressLint("NewApi")
public class SearchView extends LinearLayout {
	private Context context;

	public SearchView(Context context) {
		super(context);
		initView(context);
	}

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * 方法：初始化界面<br>
	 * 功能：<br>
	 * 参数：当前操作对象的上下文<br>
	 * 返回：
	 */
	private void initView(Context context) {
		this.context = context;
		// Inflation is skipped in the layout editor, so the preview shows an empty LinearLayout.
		if (!isInEditMode()) {
			LayoutInflater.from(this.context).inflate(R.layout.view_search, this);
		}

	}

}
