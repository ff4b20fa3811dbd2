// Stand-in for the IM SDK's switch to audio result: switches the engine.
package com.netease.nimlib.avchat;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;

final class SwitchToAudioCallback implements RequestCallback<Void> {
    final AVChatManagerImpl manager;
    final AVChatCallback<Void> callback;

    SwitchToAudioCallback(AVChatManagerImpl manager, AVChatCallback<Void> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void result) {
        manager.switchMode(false);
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
