// Stand-in for the IM SDK's system message service, on the IM cloud's store.
package com.netease.nimlib.core.service;

import com.netease.nimlib.SdkCore;
import com.netease.nimlib.invocation.TransactionContext;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.List;

public class SystemMessageServiceImpl extends TransactionContext implements SystemMessageService {
    @Override
    public int querySystemMessageUnreadCountBlock() {
        return ImCloud.get().getSystemUnreadCount(SdkCore.getAccount());
    }

    @Override
    public List<SystemMessage> querySystemMessagesBlock() {
        return ImCloud.get().getSystemMessages(SdkCore.getAccount());
    }

    @Override
    public void resetSystemMessageUnreadCount() {
        ImCloud.get().resetSystemUnreadCount(SdkCore.getAccount());
    }
}
