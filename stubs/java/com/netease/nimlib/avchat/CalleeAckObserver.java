// Stand-in for the IM SDK's observer of callee answers; the event goes on to the app's observers.
package com.netease.nimlib.avchat;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;

final class CalleeAckObserver implements Observer<AVChatCalleeAckEvent> {
    final AVChatManagerImpl manager;

    CalleeAckObserver(AVChatManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(AVChatCalleeAckEvent event) {
        manager.handler.removeCallbacks(manager.callingTimeoutTask);
        AVChatManagerImpl.notifyObservers(manager.calleeAckObservers, event);
    }
}
