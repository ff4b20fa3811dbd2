// Stand-in for the IM SDK's answer to a switch to video: an agreement switches the engine.
package com.netease.nimlib.avchat;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;

final class AckSwitchToVideoCallback implements RequestCallback<Void> {
    final AVChatManagerImpl manager;
    final AVChatCallback<Void> callback;
    final boolean agree;

    AckSwitchToVideoCallback(AVChatManagerImpl manager, boolean agree, AVChatCallback<Void> callback) {
        this.manager = manager;
        this.callback = callback;
        this.agree = agree;
    }

    @Override
    public void onSuccess(Void result) {
        if (agree) {
            manager.switchMode(true);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    @Override
    public void onFailed(int code) {
        AVChatManagerImpl.notifyFailed(callback, code);
    }

    @Override
    public void onException(Throwable exception) {
        if (callback != null) {
            callback.onException(exception);
        }
    }
}
