/*
 * A business-card custom message that holds the card type, name, account, intro and image URL.
 * packData writes these into the data object, and parseData reads them back under the same five
 * keys. The base class wraps that object with the message type when the message is serialized, and
 * CustomAttachParser creates this class for BUSINESS_CARD.
 */
package com.netease.nim.irecent.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 自定义消息实现
 * <p>
 * 自定义消息，需要自己实现消息附件：
 * 实现MsgAttachment接口；
 * 自定义消息模版继承MsgAttachmentParser；
 */

public class CardAttachment extends CustomAttachment {
    private int cardType;
    private String cardName;
    private String cardAccount;
    private String cardIntro;
    private String cardImgUrl;

    /**
     * This package-private constructor lets code in this package use another type id with the same
     * card fields.
     */
    CardAttachment(int type) {
        super(type);
    }

    /**
     * No-arg constructor used by the parser; it fixes the type to BUSINESS_CARD.
     */
    public CardAttachment() {
        super(CustomAttachmentType.BUSINESS_CARD);
    }

    @Override
    protected JSONObject packData() {
        JSONObject contents = new JSONObject();
        contents.put("cardType", cardType);
        contents.put("cardName", cardName);
        contents.put("cardAccount", cardAccount);
        contents.put("cardIntro", cardIntro);
        contents.put("cardImgUrl", cardImgUrl);
        return contents;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Reads exactly the keys packData writes, so renaming a key on one side breaks the round
        // trip.
        cardType = data.getInteger("cardType");
        cardName = data.getString("cardName");
        cardAccount = data.getString("cardAccount");
        cardIntro = data.getString("cardIntro");
        cardImgUrl = data.getString("cardImgUrl");
    }

    public String getCardAccount() {
        return cardAccount;
    }

    public String getCardImgUrl() {
        return cardImgUrl;
    }

    public String getCardIntro() {
        return cardIntro;
    }

    public String getCardName() {
        return cardName;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardAccount(String cardAccount) {
        this.cardAccount = cardAccount;
    }

    public void setCardImgUrl(String cardImgUrl) {
        this.cardImgUrl = cardImgUrl;
    }

    public void setCardIntro(String cardIntro) {
        this.cardIntro = cardIntro;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }
}
