// Stand-in for the IM SDK's message.
package com.netease.nimlib.core.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.UUID;

public final class MessageImpl implements IMMessage {
    private final String uuid = UUID.randomUUID().toString();
    private final String fromAccount;
    private final SessionTypeEnum sessionType;
    private final String content;
    private final MsgAttachment attachment;
    public String sessionId;
    public MsgStatusEnum status = MsgStatusEnum.draft;
    public long time = System.currentTimeMillis();

    public MessageImpl(String fromAccount, String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        this.fromAccount = fromAccount;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.content = content;
        this.attachment = attachment;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isTheSame(IMMessage other) {
        return other != null && uuid.equals(other.getUuid());
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public MsgStatusEnum getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }
}
