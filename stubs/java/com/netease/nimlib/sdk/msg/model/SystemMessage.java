// Stand-in for the IM SDK's system message (a friend request).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class SystemMessage implements Serializable {
    private final long messageId;
    private final String fromAccount;
    private final String targetId;
    private final String content;
    private final long time;
    private boolean unread = true;

    public SystemMessage(long messageId, String fromAccount, String targetId, String content, long time) {
        this.messageId = messageId;
        this.fromAccount = fromAccount;
        this.targetId = targetId;
        this.content = content;
        this.time = time;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
