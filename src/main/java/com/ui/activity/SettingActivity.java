/*
 * Settings screen built from five rows that share one item layout, plus an exit button. initViews
 * gives each row its title and hides the hint on every row except the cache row. That row's hint
 * shows the size returned by CacheUtils. onClick opens message settings, privacy, help or about,
 * or shows a confirmation dialog for clearing the cache or exiting, and the dialog callbacks
 * receive this activity.
 */
package com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.activity.UWebActivity;
import com.custom.dialog.ExitDialog;
import com.custom.utils.CacheUtils;
import com.custom.widget.TopTitleBar;
import com.ui.dialog.ActionDialog;

public class SettingActivity extends BaseActivity {

    /**
     * Package-visible hint view of the cache row. It is the only row hint left visible, and it
     * holds the cache size text.
     */
    TextView cacheSizeView = null;

    private void initViews() {
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.top_title_bar);
        View pushView = findViewById(R.id.rl_setting_message);
        pushView.setOnClickListener(this);
        ((TextView) pushView.findViewById(R.id.tv_item_base_title)).setText("消息设置");
        pushView.findViewById(R.id.tv_item_base_hint).setVisibility(View.GONE);

        View privateView = this.findViewById(R.id.rl_setting_private);
        privateView.setOnClickListener(this);
        ((TextView) privateView.findViewById(R.id.tv_item_base_title)).setText("隐私");
        privateView.findViewById(R.id.tv_item_base_hint).setVisibility(View.GONE);

        View helpView = this.findViewById(R.id.rl_setting_help);
        helpView.setOnClickListener(this);
        ((TextView) helpView.findViewById(R.id.tv_item_base_title)).setText("帮助与反馈");
        helpView.findViewById(R.id.tv_item_base_hint).setVisibility(View.GONE);

        View clearFileView = this.findViewById(R.id.rl_setting_file);
        clearFileView.setOnClickListener(this);
        ((TextView) clearFileView.findViewById(R.id.tv_item_base_title)).setText("清除系统缓存");
        cacheSizeView = (TextView) clearFileView.findViewById(R.id.tv_item_base_hint);

        View aboutUsView = this.findViewById(R.id.rl_setting_about_us);
        aboutUsView.setOnClickListener(this);
        ((TextView) aboutUsView.findViewById(R.id.tv_item_base_title)).setText("关于圈子里");
        aboutUsView.findViewById(R.id.tv_item_base_hint).setVisibility(View.GONE);
        this.findViewById(R.id.tv_setting_exit).setOnClickListener(this);

        titleBar.setTitle("设置");
        titleBar.setOnLeftClick(new SettingCloseCallback(this));
        // The size is read once, when the views are set up.
        String cacheSize = CacheUtils.getCacheSize();
        cacheSizeView.setText(cacheSize);
    }

    private void showClearCacheDialog() {
        final ActionDialog actionDialog = new ActionDialog(mContext);
        actionDialog.setMessageText("会清除缓存的文件,确定清除吗?");
        // The clear-cache action is attached to the dialog's left button, and its callback is
        // given this activity.
        actionDialog.setLeftListener(new SettingClearCacheCallback(this));
        actionDialog.show();
    }

    private void openAboutUs() {
        Intent intent = new Intent(mContext, AboutUsActivity.class);
        startActivity(intent);
    }

    private void showExitDialog() {
        ExitDialog exitDialog = new ExitDialog(mContext);
        // The exit decision is handled in SettingActivity's callback, not in this class.
        exitDialog.setCallback(new SettingActionCallback(this));
        exitDialog.show();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click before the row dispatch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_setting_message:
                Intent intent = new Intent(mContext, SettingMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_setting_private:
                PrivateActivity.start(mContext);
                break;
            case R.id.rl_setting_help:
                UWebActivity.start(mContext, "http://www.appsite.example/h5/help.html");
                break;
            case R.id.rl_setting_file:
                showClearCacheDialog();
                break;
            case R.id.rl_setting_about_us:
                openAboutUs();
                break;
            case R.id.tv_setting_exit:
                showExitDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initViews();
    }
}
