/*
 * Click handler set on the packet grab dialog. It requests the packet result using the context,
 * handler and packetId held by the PacketGrabCallback that built it.
 */
package com.fennevo.qzl.utils;

import com.custom.adapter.ClickCallback;

class GrabDialogCallback implements ClickCallback{
    final PacketGrabCallback outer;
    GrabDialogCallback(PacketGrabCallback outer){
        this.outer = outer;
    }
    @Override
    public void callback(Object... args) {
        RequestHelper.openPacketResult(outer.context, outer.handler, outer.packetId);
    }
}
