/*
 * Confirm action for the fixed-count flower dialog. It dismisses that dialog and sends the
 * prepared flower item through the packet-send activity held by the select listener.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.fennevo.qzl.bean.FlowerQuick;
import com.ui.dialog.ActionDialog;

class FlowerConfirmCallback implements ClickCallback {
    final FlowerQuickSelectListener listener;
    final ActionDialog dialog;
    final FlowerQuick quick;

    FlowerConfirmCallback(FlowerQuickSelectListener listener, ActionDialog dialog, FlowerQuick quick) {
        this.listener = listener;
        this.dialog = dialog;
        this.quick = quick;
    }

    @Override
    public void callback(Object... os) {
        dialog.dismiss();
        listener.activity.sendFlower(quick);
    }
}
