/*
 * Integer type ids written into the envelope's type field; the parser maps 3, 5 and 6 to their own
 * attachment classes.
 */
package com.netease.nim.irecent.extension;

/**
 * 自定义消息实现
 *
 * 自定义消息，需要自己实现消息附件：
 * 实现MsgAttachment接口；
 * 自定义消息模版继承MsgAttachmentParser；
*/

public interface CustomAttachmentType {
    int Guess = 1;
    int SnapChat = 2;
    int Sticker = 3;
    int RTS = 4;

    /**
     * 名片消息
     */
    int BUSINESS_CARD = 5;
    /**
     * 红包消息
     */
    int GIFT_PACKET = 6;

}
