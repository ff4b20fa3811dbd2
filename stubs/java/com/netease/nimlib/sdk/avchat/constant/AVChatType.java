// Stand-in for the IM SDK's audio/video chat types.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO, VIDEO
}
