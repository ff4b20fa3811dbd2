/*
 * Placeholder panel that shows either a loading indicator or a tip with an image and a message.
 * setErrorByType posts the tip update to a Handler, which later reaches showTip. setShowLoadding
 * switches back to the loading state at once. tipVisible records which of the two states was set
 * last.
 */
package com.custom.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.account.AppGlobals;
import com.custom.adapter.CancellableHandler;
import com.custom.adapter.ClickCallback;
import com.custom.lib.R;

/**
 * 没数据时界面提示
 */
public class PageLoading extends LinearLayout {
	Context context;
	View contentView;
	TextView tipText;
	ImageView tipImage;
	LinearLayout loadingLayout;
	LinearLayout tipLayout;
	ClickCallback lineLoadingClickListener;
	boolean tipVisible = true;

	public PageLoading(Context context) {
		super(context);
		initView(context);
	}

	public PageLoading(Context context, AttributeSet attrs) {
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
		contentView = LayoutInflater.from(this.context).inflate(
				R.layout.activity_pageloading, this);
		// In the layout editor the child lookups are skipped, and these fields stay null.
		if (!isInEditMode()) {
			tipText = (TextView) findViewById(R.id.tv_tip);
			loadingLayout = (LinearLayout) findViewById(R.id.ll_loadding);
			tipLayout = (LinearLayout) findViewById(R.id.ll_tip);
			tipImage = (ImageView) findViewById(R.id.img_tip);
		}
	}

	final void showTip(String errorTip, boolean isNoNet) {
		tipVisible = true;
		loadingLayout.setVisibility(View.GONE);
		// A null tip hides the whole panel, including the loading indicator.
		if (errorTip == null) {
			contentView.setVisibility(View.GONE);
		} else {
			// A new click listener is attached each time a tip is shown.
			tipLayout.setOnClickListener(new PageLoadingClickListener(this));
			tipLayout.setVisibility(View.VISIBLE);
			contentView.setVisibility(View.VISIBLE);
			// In the no-network case errorTip is not shown; the app's no-network string and image
			// take its place.
			if (isNoNet) {
				tipImage.setImageResource(R.drawable.pageloading_no_net);
				tipText.setText(AppGlobals.getAppContext().getString(
						R.string.reques_no_net));
			} else {
				tipImage.setImageResource(R.drawable.pageloading_no_data);
				tipText.setText(errorTip);
			}
		}
	}

	/**
	 * 方法：设置提示<br>
	 * 功能：<br>
	 * 参数：handler,自定义提示<br>
	 * 返回：
	 */
	public void setError(Handler handler, String errorTip) {
		setErrorByType(handler, errorTip, false);
	}

	/**
	 * 方法：设置错误提示<br>
	 * 功能：<br>
	 * 参数：handler,自定义错误提示,表明是否无网络<br>
	 * 返回：
	 */
	public void setErrorByType(Handler handler, String errorTip,
			final boolean isNoNet) {
		// handler must not be null. A CancellableHandler gets postIfNotCancelled and any other
		// handler a plain post, so the view changes on the handler's thread.
		if (handler instanceof CancellableHandler) {
			((CancellableHandler) handler).postIfNotCancelled(new PageLoadTask(
					this, errorTip, isNoNet));
		} else {
			handler.post(new PageLoadRunnable(this, errorTip, isNoNet));
		}
	}

	/**
	 * 方法：设置加载区域点击事件<br>
	 * 功能：<br>
	 * 参数：点击回调<br>
	 * 返回：
	 */
	public void setLineLoadingClick(ClickCallback clickListener) {
		lineLoadingClickListener = clickListener;

	}

	/**
	 * 方法：显示加载中<br>
	 * 功能：<br>
	 * 参数：<br>
	 * 返回：
	 */
	public void setShowLoadding() {
		contentView.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.VISIBLE);
		tipLayout.setVisibility(View.GONE);
		tipVisible = false;
	}

}
