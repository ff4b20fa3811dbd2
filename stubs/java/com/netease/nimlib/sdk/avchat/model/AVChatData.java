// Stand-in for the IM SDK's audio/video chat info.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public interface AVChatData {
    long getChatId();

    AVChatType getChatType();
}
