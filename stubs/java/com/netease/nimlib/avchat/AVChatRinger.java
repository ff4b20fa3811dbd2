// Stand-in for the IM SDK's call ringer: plays the device's default ringtone.
package com.netease.nimlib.avchat;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

import com.netease.nimlib.sdk.avchat.model.AVChatRingerConfig;

final class AVChatRinger {
    private final Context context;
    private Ringtone ringtone;
    AVChatRingerConfig config;

    AVChatRinger(Context context) {
        this.context = context;
    }

    void play(RingerType type) {
        stop();
        if (config == null || config.enabled) {
            ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            if (ringtone != null) {
                ringtone.play();
            }
        }
    }

    void stop() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
    }
}
