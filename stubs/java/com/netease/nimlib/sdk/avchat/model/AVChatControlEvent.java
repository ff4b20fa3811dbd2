// Stand-in for the IM SDK's audio/video chat control command event.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatControlEvent {
}
