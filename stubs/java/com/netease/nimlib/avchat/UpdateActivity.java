// Stand-in for the IM SDK's audio/video chat info of the current call.
package com.netease.nimlib.avchat;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateActivity implements AVChatData {
    public long chatId;
    public AVChatType chatType;
    public String account;
    public List<String> keepCallingAccounts;
    public Map<String, Long> accountUidMap = new HashMap<>();
    public long uid;
    public String turnServer;
    public String proxyServer;
    public String rtcServerConfig;

    @Override
    public long getChatId() {
        return chatId;
    }

    @Override
    public AVChatType getChatType() {
        return chatType;
    }
}
