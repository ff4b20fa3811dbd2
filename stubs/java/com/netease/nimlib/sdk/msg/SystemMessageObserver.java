// Stand-in for the IM SDK's system message observers.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

public interface SystemMessageObserver {
    void observeUnreadCountChange(Observer<Integer> observer, boolean register);

    void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register);
}
