/*
 * A gift-packet custom message that carries the packet id, receive type, description, unit
 * wording, target id, count already received, total count and a function type. packData writes all
 * eight fields into the data object, and parseData reads them back under identical keys. The base
 * class adds the GIFT_PACKET type around the data, and CustomAttachParser recreates this class
 * from that type.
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

public class PacketAttachment extends CustomAttachment {

    /**
     * 红包唯一ID
     */
    private String packetId;

    /**
     * 红包领取方式
     */
    private String receiveType;

    /**
     * 红包描述
     */
    private String packetDesc;
    /**
     * 红包个数单位文案
     */
    private String unit;
    /**
     * 红包发送目标ID
     */
    String targetId;

    /**
     * 已领取红包的用户数量
     */
    private int receiveNums;
    /**
     * 红包总个数
     */
    private int totalNumber;

    /**
     * 功能类型
     */
    private String funcType;

    /**
     * This package-private constructor allows a type other than GIFT_PACKET with the same fields.
     */
    PacketAttachment(int type) {
        super(type);
    }

    /**
     * No-arg constructor used by CustomAttachParser for the GIFT_PACKET type.
     */
    public PacketAttachment() {
        super(CustomAttachmentType.GIFT_PACKET);
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packetId", packetId);
        jsonObject.put("receiveType", receiveType);
        jsonObject.put("packetDesc", packetDesc);
        jsonObject.put("unit", unit);
        jsonObject.put("targetId", targetId);
        // The two counts are written as numbers and the other six fields as strings.
        jsonObject.put("receiveNums", receiveNums);
        jsonObject.put("totalNumber", totalNumber);
        jsonObject.put("funcType", funcType);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        packetId = data.getString("packetId");
        receiveType = data.getString("receiveType");
        packetDesc = data.getString("packetDesc");
        unit = data.getString("unit");
        targetId = data.getString("targetId");
        // The counts are read with getInteger into int fields, matching how packData wrote them;
        // the keys on both sides must stay identical for the round trip.
        receiveNums = data.getInteger("receiveNums");
        totalNumber = data.getInteger("totalNumber");
        funcType = data.getString("funcType");
    }

    public String getFuncType() {
        return funcType;
    }

    public String getPacketDesc() {
        return packetDesc;
    }

    public String getPacketId() {
        return packetId;
    }

    public int getReceiveNums() {
        return receiveNums;
    }

    public String getReceiveType() {
        return receiveType;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public String getUnit() {
        return unit;
    }

    public void setFuncType(String funcType) {
        this.funcType = funcType;
    }

    public void setPacketDesc(String packetDesc) {
        this.packetDesc = packetDesc;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public void setReceiveNums(int receiveNums) {
        this.receiveNums = receiveNums;
    }

    public void setReceiveType(String receiveType) {
        this.receiveType = receiveType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
