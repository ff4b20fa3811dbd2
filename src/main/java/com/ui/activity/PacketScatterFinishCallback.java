/*
 * Closes the packet scatter screen when its click callback fires, whatever arguments the callback
 * receives.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class PacketScatterFinishCallback implements ClickCallback {
    final PacketScatterActivity activity;

    PacketScatterFinishCallback(PacketScatterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... os) {
        activity.finish();
    }
}
