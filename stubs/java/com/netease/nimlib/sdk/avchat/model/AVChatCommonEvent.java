// Stand-in for the IM SDK's audio/video chat hang-up event.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatCommonEvent {
}
