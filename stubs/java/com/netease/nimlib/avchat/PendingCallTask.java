// Stand-in for the IM SDK's delivery of a pending incoming call to the incoming call observers.
package com.netease.nimlib.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatData;

final class PendingCallTask implements Runnable {
    final AVChatManagerImpl manager;

    PendingCallTask(AVChatManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.chatInfo != null) {
            AVChatManagerImpl.notifyObservers(manager.incomingCallObservers, (AVChatData) manager.chatInfo);
        }
    }
}
