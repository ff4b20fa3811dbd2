package com.netease.nim.demo.config.preference;

import android.content.SharedPreferences;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.ui.activity.MainLoadingActivity;

/**
 * Message notification settings applied after IM login; unset keys give notification on, sound on,
 * vibration off. A tapped notification opens the launcher screen, which routes it to the chat.
 */
public class UserPreferences {
    public static boolean getNotificationToggle() {
        return Preferences.getSharedPreferences().getBoolean("notification_toggle", true);
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        SharedPreferences sp = Preferences.getSharedPreferences();
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = MainLoadingActivity.class;
        config.ring = sp.getBoolean("notification_ring", true);
        config.vibrate = sp.getBoolean("notification_vibrate", false);
        return config;
    }
}
