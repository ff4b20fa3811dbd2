// Stand-in for the IM SDK's accept result: starts the engine with the given video param.
package com.netease.nimlib.avchat;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.model.VideoChatParam;

final class AcceptCallback implements RequestCallback<Void> {
    final AVChatManagerImpl manager;
    final AVChatCallback<Void> callback;
    final VideoChatParam param;

    AcceptCallback(AVChatManagerImpl manager, AVChatCallback<Void> callback, VideoChatParam param) {
        this.manager = manager;
        this.callback = callback;
        this.param = param;
    }

    @Override
    public void onSuccess(Void result) {
        manager.accepted = true;
        if (param != null) {
            manager.videoChatParam = param;
        }
        if (manager.startRtcEngine(param != null ? param.getCaptureView() : null, param != null ? param.getOrientation() : -1)) {
            if (callback != null) {
                callback.onSuccess(null);
            }
        } else {
            AVChatManagerImpl.notifyFailed(callback, -1);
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
