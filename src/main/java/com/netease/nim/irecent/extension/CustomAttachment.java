/*
 * Base class for the custom message attachments. It keeps the numeric type and, in toJson, wraps
 * the subclass's packData result in the type/data envelope; fromJson hands a non-null data object
 * to the subclass's parseData.
 */
package com.netease.nim.irecent.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息实现
 *
 * 自定义消息，需要自己实现消息附件：
 * 实现MsgAttachment接口；
 * 自定义消息模版继承MsgAttachmentParser；
*/


public abstract class CustomAttachment implements MsgAttachment {
    protected int type;
    protected CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * A null data object leaves the subclass fields at their defaults.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    public int getType() {
        return type;
    }

    protected abstract JSONObject packData();
    protected abstract void parseData(JSONObject data);
}
