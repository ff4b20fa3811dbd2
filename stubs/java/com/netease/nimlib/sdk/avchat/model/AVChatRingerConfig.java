// Stand-in for the IM SDK's ringer settings.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatRingerConfig {
    public boolean enabled = true;
}
