/*
 * Fallback attachment for types without their own class. It stores the data object as a JSON
 * string and parses that string back when the message is serialized again.
 */
package com.netease.nim.irecent.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 自定义消息实现
 *
 * 自定义消息，需要自己实现消息附件：
 * 实现MsgAttachment接口；
 * 自定义消息模版继承MsgAttachmentParser；
*/


public class DefaultCustomAttachment extends CustomAttachment {
    private String content;

    /**
     * Uses type 0, which none of the CustomAttachmentType constants takes.
     */
    public DefaultCustomAttachment() {
        super(0);
    }

    public String getContent() {
        return content;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = null;
        try {
            // If the content cannot be parsed, null is returned and the envelope is written
            // without a data key.
            data = JSONObject.parseObject(content);
        } catch (Exception e) {

        }
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toJSONString();
    }
}
