// Stand-in for the IM SDK's unanswered outgoing call timeout: reports it and hangs up.
package com.netease.nimlib.avchat;

import com.netease.nimlib.sdk.avchat.constant.AVChatTimeOutEvent;

final class CallingTimeoutTask implements Runnable {
    final AVChatManagerImpl manager;

    CallingTimeoutTask(AVChatManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        AVChatManagerImpl.notifyObservers(manager.timeoutObservers, AVChatTimeOutEvent.OUTGOING_TIMEOUT);
        manager.hangUp(null);
    }
}
