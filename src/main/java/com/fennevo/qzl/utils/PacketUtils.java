package com.fennevo.qzl.utils;

import com.netease.nim.irecent.extension.PacketAttachment;
import com.fennevo.qzl.bean.PacketResult;

public class PacketUtils {
    /**
     * Copies a packet result into an IM attachment, and returns null when result or its content is
     * null. objectType and unit must be non-null because their codes are read.
     */
    public static PacketAttachment toAttachment(PacketResult result) {
        if (result != null && result.content != null) {
            PacketResult.Packet packet = result.content;
            PacketAttachment attachment = new PacketAttachment();
            attachment.setPacketId(packet.id);
            attachment.setTargetId(packet.objectId);
            attachment.setPacketDesc(packet.message);
            attachment.setReceiveType(packet.objectType.code);
            attachment.setUnit(packet.unit.code);
            attachment.setTotalNumber(packet.amount);
            attachment.setReceiveNums(packet.count);
            attachment.setFuncType(packet.funcType);
            return attachment;
        }
        return null;
    }
}
