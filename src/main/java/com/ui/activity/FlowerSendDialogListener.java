/*
 * Handles the send action of the custom-count flower dialog. It closes the dialog, then builds a
 * new flower item from the entered count and blessing text, targets the activity's friend and
 * sends it. The count is passed on as the raw entered string.
 */
package com.ui.activity;

import com.fennevo.qzl.bean.FlowerQuick;
import com.ui.dialog.PacketSendDialog;
import com.ui.dialog.PacketSendListener;

class FlowerSendDialogListener implements PacketSendListener {
    final FlowerQuickSelectListener listener;
    final PacketSendDialog dialog;

    FlowerSendDialogListener(FlowerQuickSelectListener listener, PacketSendDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onSend(String flowerCount, String blessDesc) {
        dialog.dismiss();

        FlowerQuick quick = new FlowerQuick();
        quick.blessDesc = blessDesc;
        quick.flowerCount = flowerCount;
        quick.targetId = listener.activity.friendId;

        listener.activity.sendFlower(quick);
    }
}
