/*
 * Closes the packet send screen when its click callback fires and ignores the arguments passed.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class PacketSendFinishCallback implements ClickCallback {
    final PacketSendActivity activity;

    PacketSendFinishCallback(PacketSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... os) {
        activity.finish();
    }
}
