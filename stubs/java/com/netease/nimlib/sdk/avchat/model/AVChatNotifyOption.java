// Stand-in for the IM SDK's call notification options.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNotifyOption {
}
