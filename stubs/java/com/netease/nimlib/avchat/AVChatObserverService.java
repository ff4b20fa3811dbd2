// Stand-in for the IM SDK's audio/video chat notification observers.
package com.netease.nimlib.avchat;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;

public interface AVChatObserverService {
    void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register);

    void observeOnlineAckNotification(Observer<AVChatOnlineAckEvent> observer, boolean register);

    void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register);

    void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register);
}
