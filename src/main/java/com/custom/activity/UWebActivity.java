package com.custom.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.custom.adapter.TitleBarListener;
import com.custom.lib.R;
import com.custom.utils.DebugLog;
import com.custom.widget.MyWebView;
import com.custom.widget.TopTitleBar;

@SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
public class UWebActivity extends BaseActivity implements TitleBarListener {

    TopTitleBar titleBar;
    ProgressBar progressBar;
    private MyWebView webView;

    private String url = "";
    private boolean showTitle;

    @SuppressLint("NewApi")
    private void initViews() {
        titleBar = (TopTitleBar) findViewById(R.id.lineTop);
        // A hidden title bar stays hidden unless a load error makes WebViewListener show it.
        if (showTitle) {
            // Starts blank and is filled when the page reports its title.
            titleBar.setTitle("");
        } else {
            titleBar.setVisibility(View.GONE);
        }
        titleBar.setDelegate(this);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        // Matches the 100 that onProgressComplete sets, so progress runs from 0 to 100.
        progressBar.setMax(100);
        webView = (MyWebView) findViewById(R.id.webBrowser);
        webView.initWebView(this, url, new WebViewListener(this));
    }

    /**
     * 打开webview
     *
     * @param context the context
     * @param url     链接
     */
    public static void start(Context context, String url) {
        // Shows the title bar by default.
        UWebActivity.start(context, url, true);
    }

    /**
     * 打开webview
     *
     * @param context   the context
     * @param serverUrl 链接
     * @param showTitle 是否显示标题栏
     */
    public static void start(Context context, String serverUrl, boolean showTitle) {
        Intent intent = new Intent(context, UWebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("URL_EXTRA", serverUrl);
        intent.putExtra("SHOW_TITLE_EXTRA", showTitle);
        DebugLog.logTest("serverUrl:" + serverUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        url = getIntent().getStringExtra("URL_EXTRA");
        // Falls back to false when the extra is absent, though both start methods set it.
        showTitle = getIntent().getBooleanExtra("SHOW_TITLE_EXTRA", false);
        if (TextUtils.isEmpty(url)) {
            url = "http://www.homepage.example";
        }
        if (!url.contains("http") && !url.contains("Http") && !url.contains("rtsp") && !url.contains("Rtsp")) {
            url = "http://" + url;
        }
        // Must follow the URL fix-up, since initViews passes url to the web view.
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while history exists; only when there is none does the
        // activity handle the key normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();// 返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReturnClick() {
        finish();
    }

    @Override
    public void onRight2Click() {

    }

    @Override
    public void onRightClick() {

    }
}
