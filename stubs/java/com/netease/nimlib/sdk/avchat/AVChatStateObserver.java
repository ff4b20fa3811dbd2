// Stand-in for the IM SDK's audio/video chat state observer.
package com.netease.nimlib.sdk.avchat;

public interface AVChatStateObserver {
}
