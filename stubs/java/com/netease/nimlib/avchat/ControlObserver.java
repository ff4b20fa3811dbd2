// Stand-in for the IM SDK's observer of control commands; the event goes on to the app's observers.
package com.netease.nimlib.avchat;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;

final class ControlObserver implements Observer<AVChatControlEvent> {
    final AVChatManagerImpl manager;

    ControlObserver(AVChatManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(AVChatControlEvent event) {
        AVChatManagerImpl.notifyObservers(manager.controlObservers, event);
    }
}
