// Stand-in for the IM SDK's unaccepted incoming call timeout: reports it and rejects.
package com.netease.nimlib.avchat;

import com.netease.nimlib.sdk.avchat.constant.AVChatTimeOutEvent;

final class AcceptTimeoutTask implements Runnable {
    final AVChatManagerImpl manager;

    AcceptTimeoutTask(AVChatManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        AVChatManagerImpl.notifyObservers(manager.timeoutObservers, AVChatTimeOutEvent.INCOMING_TIMEOUT);
        manager.hangUp(null);
    }
}
