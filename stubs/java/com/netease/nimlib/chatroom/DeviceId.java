// Stand-in for the IM SDK's device id.
package com.netease.nimlib.chatroom;

import android.provider.Settings;

import com.netease.nimlib.SdkCore;

final class DeviceId {
    static String get() {
        return Settings.Secure.getString(SdkCore.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
