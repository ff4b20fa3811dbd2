// Stand-in for the IM SDK's observer of answers on another device; the event goes on to the app's observers.
package com.netease.nimlib.avchat;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;

final class OnlineAckObserver implements Observer<AVChatOnlineAckEvent> {
    final AVChatManagerImpl manager;

    OnlineAckObserver(AVChatManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(AVChatOnlineAckEvent event) {
        AVChatManagerImpl.notifyObservers(manager.onlineAckObservers, event);
    }
}
