package com.netease.nim.irecent.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 贴图消息: keeps its payload as received, so it is written back unchanged under its own type.
 */
public class StickerAttachment extends CustomAttachment {
    private JSONObject data;

    public StickerAttachment() {
        super(CustomAttachmentType.Sticker);
    }

    @Override
    protected JSONObject packData() {
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }
}
