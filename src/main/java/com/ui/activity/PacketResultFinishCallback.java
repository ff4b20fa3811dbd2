/*
 * Closes the packet result screen when its click callback fires and ignores the arguments passed.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class PacketResultFinishCallback implements ClickCallback {
    final PacketResultActivity activity;

    PacketResultFinishCallback(PacketResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... os) {
        activity.finish();
    }
}
