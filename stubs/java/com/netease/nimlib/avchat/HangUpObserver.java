// Stand-in for the IM SDK's observer of hang-ups: the session closes; the event goes on to the app's observers.
package com.netease.nimlib.avchat;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;

final class HangUpObserver implements Observer<AVChatCommonEvent> {
    final AVChatManagerImpl manager;

    HangUpObserver(AVChatManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(AVChatCommonEvent event) {
        manager.closeSession();
        manager.ringer.stop();
        AVChatManagerImpl.notifyObservers(manager.hangUpObservers, event);
    }
}
