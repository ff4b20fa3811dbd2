// Stand-in for the IM SDK's audio/video engine event handler.
package com.netease.nimlib.avchat;

import com.netease.nrtc.engine.rawapi.IRtcEventHandler;

final class RtcEventHandlerImpl implements IRtcEventHandler {
    final AVChatManagerImpl manager;

    RtcEventHandlerImpl(AVChatManagerImpl manager) {
        this.manager = manager;
    }
}
