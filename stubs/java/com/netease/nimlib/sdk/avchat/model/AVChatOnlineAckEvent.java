// Stand-in for the IM SDK's audio/video chat answer on another device event.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatOnlineAckEvent {
}
