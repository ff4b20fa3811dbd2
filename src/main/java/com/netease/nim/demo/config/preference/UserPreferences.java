package com.netease.nim.demo.config.preference;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.ui.activity.MainLoadingActivity;

/**
 * Message notification settings applied after IM login: notifications are on unless turned off,
 * and a tapped notification opens the launcher screen, which routes it to the chat.
 */
public class UserPreferences {
    public static boolean getNotificationToggle() {
        return Preferences.getSharedPreferences().getBoolean("notification_toggle", true);
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = MainLoadingActivity.class;
        return config;
    }
}
