/*
 * Shows a web page in a custom WebView under a title bar, with a progress bar that runs from 0 to
 * 100. The progress listener receives this fragment, and progressBar is package-private so that
 * class in the same package can reach it. The title bar's right button calls the page's own
 * navShow() script.
 */
package com.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.custom.activity.BaseFragment;
import com.custom.adapter.TitleBarListener;
import com.custom.widget.MyWebView;
import com.custom.widget.TopTitleBar;
import com.fennevo.qzl.R;

@SuppressLint({ "SetJavaScriptEnabled", "ClickableViewAccessibility" })
public class IndustryFragment extends BaseFragment implements TitleBarListener {
	private View rootView;
	private MyWebView webView;
	ProgressBar progressBar;
	private TopTitleBar titleBar;

	private final String url = "http://api.newsportal.example/news_prj/index.html";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_industry, null);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initViews();
	}

	@SuppressLint("NewApi")
	private void initViews() {
		titleBar = (TopTitleBar) rootView.findViewById(R.id.id_titlebar);
		// The title text reads "industry". The right image button is the only title-bar action
		// here with a handler.
		titleBar.setLeftRightImgTitle(0, R.drawable.wg_top_right, "行业");
		titleBar.setDelegate(this);

		progressBar = (ProgressBar) rootView.findViewById(R.id.id_pb_progressbar);
		progressBar.setMax(100);

		webView = (MyWebView) rootView.findViewById(R.id.id_wv_webview);
		webView.initWebView(context, url, new IndustryProgressListener(this));
	}

	@Override
	public void onRightClick() {
		// Runs a JavaScript function inside the loaded page, so it only has an effect once a page
		// defining navShow() has loaded.
		webView.loadUrl("javascript:navShow()");
	}

	@Override
	public void onReturnClick() {
	}

	@Override
	public void onRight2Click() {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
