// Stand-in for the IM SDK's audio/video chat callee answer event.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatCalleeAckEvent {
}
