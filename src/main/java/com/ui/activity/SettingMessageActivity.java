/*
 * Message settings screen with three image switches for notifications, sound and vibration. Each
 * switch keeps its on/off state as a Boolean view tag, and a click flips both the image and the
 * tag through toggleSwitch. The states are set in initViews each time the screen is created and
 * are not read back or saved anywhere in this class.
 */
package com.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.custom.activity.BaseActivity;
import com.custom.widget.TopTitleBar;

public class SettingMessageActivity extends BaseActivity {

    private ImageView notificationSwitch;

    private ImageView soundSwitch;

    private ImageView vibrateSwitch;

    private void initViews() {
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.top_title_bar);
        notificationSwitch = (ImageView) findViewById(R.id.iv_setting_notification);
        soundSwitch = (ImageView) findViewById(R.id.iv_setting_sound);
        vibrateSwitch = (ImageView) findViewById(R.id.iv_setting_vibrate);
        notificationSwitch.setOnClickListener(this);
        soundSwitch.setOnClickListener(this);
        vibrateSwitch.setOnClickListener(this);
        // Starting states: notification and sound on, vibrate off. toggleSwitch casts the tag to
        // boolean, so every switch needs a tag set before its first click.
        notificationSwitch.setTag(true);
        soundSwitch.setTag(true);
        vibrateSwitch.setTag(false);
        titleBar.setTitle("消息设置");
        titleBar.setOnLeftClick(new SettingMessageCloseCallback(this));
    }

    private void toggleSwitch(ImageView imageView) {
        // The image shows the value after the flip, and then the tag is inverted. Each click
        // alternates the tag.
        boolean isOn = (boolean) imageView.getTag();
        if (isOn) imageView.setImageResource(R.drawable.setting_switch_off);
        else imageView.setImageResource(R.drawable.setting_switch_on);
        imageView.setTag(!isOn);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // All three ids call the same toggle. The switch only keeps out clicks from other views,
        // such as those handled by super.onClick.
        switch (v.getId()) {
            case R.id.iv_setting_notification:
                toggleSwitch((ImageView) v);
                break;
            case R.id.iv_setting_vibrate:
                toggleSwitch((ImageView) v);
                break;
            case R.id.iv_setting_sound:
                toggleSwitch((ImageView) v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_message);
        initViews();
    }
}
