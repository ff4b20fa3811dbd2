// Stand-in for the IM SDK's system message service.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.List;

public interface SystemMessageService {
    int querySystemMessageUnreadCountBlock();

    List<SystemMessage> querySystemMessagesBlock();

    void resetSystemMessageUnreadCount();
}
