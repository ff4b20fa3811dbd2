/*
 * Turns a custom-message JSON string into an attachment. The top-level object holds an integer
 * type and a data object; the type selects the subclass, which then fills itself from data through
 * fromJson. packData builds the same envelope in reverse and is what CustomAttachment.toJson
 * calls, so the two key constants define the format in both directions.
 */
package com.netease.nim.irecent.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息实现
 * <p>
 * 自定义消息，需要自己实现消息附件：
 * 实现MsgAttachment接口；
 * 自定义消息模版继承MsgAttachmentParser；
 */


public class CustomAttachParser implements MsgAttachmentParser {
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";
    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            int type = object.getInteger(KEY_TYPE);
            JSONObject data = object.getJSONObject(KEY_DATA);
            // Sticker, business card and gift packet get their own classes. Any other type,
            // including Guess, SnapChat and RTS, falls back to DefaultCustomAttachment, which
            // keeps the raw data.
            switch (type) {
                case CustomAttachmentType.Sticker:
                    attachment = new StickerAttachment();
                    break;
                case CustomAttachmentType.BUSINESS_CARD:
                    attachment = new CardAttachment();
                    break;
                case CustomAttachmentType.GIFT_PACKET:
                    attachment = new PacketAttachment();
                    break;
                default:
                    attachment = new DefaultCustomAttachment();
                    break;
            }
            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception e) {

        }

        // Returns null when parsing fails before an attachment is created, for example on
        // malformed JSON or a missing type key.
        return attachment;
    }

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        // A null data object is left out, giving an envelope with only the type. On the receiving
        // side, fromJson then skips parseData.
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
