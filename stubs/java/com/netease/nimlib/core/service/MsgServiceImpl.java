// Stand-in for the IM SDK's message service, on the IM cloud's store.
package com.netease.nimlib.core.service;

import com.netease.nimlib.SdkCore;
import com.netease.nimlib.invocation.TransactionContext;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgServiceImpl extends TransactionContext implements MsgService {
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        ImCloud.get().send(message);
        TransactionContext.get().setSuccessResult(null).complete();
        return null;
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        TransactionContext.get().setSuccessResult(ImCloud.get().getRecentContacts(SdkCore.getAccount())).complete();
        return null;
    }

    @Override
    public List<IMMessage> queryMessageListBlock(String sessionId, SessionTypeEnum sessionType) {
        return ImCloud.get().getMessages(SdkCore.getAccount(), sessionId, sessionType);
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        ImCloud.get().clearMessages(SdkCore.getAccount(), account, sessionType);
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        ImCloud.get().clearUnreadCount(SdkCore.getAccount(), account, sessionType);
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        ImCloud.get().setAttachmentParser(parser);
    }
}
