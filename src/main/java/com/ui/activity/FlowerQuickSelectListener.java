/*
 * Reacts to a quick flower item chosen from a list by opening one of two dialogs on the
 * packet-send screen. The confirm action of either dialog sends flowers to the activity's friend.
 */
package com.ui.activity;

import com.fennevo.qzl.bean.FlowerQuick;
import com.ui.adapter.FlowerQuickListener;
import com.ui.dialog.ActionDialog;
import com.ui.dialog.PacketSendDialog;

class FlowerQuickSelectListener implements FlowerQuickListener {
    final PacketSendActivity activity;

    FlowerQuickSelectListener(PacketSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int action, Object object) {
        // The action code is not read, and the object must be a FlowerQuick or the cast throws.
        final FlowerQuick quick = (FlowerQuick) object;

        // The target is set here so that the fixed-count path sends the item to the activity's
        // friend id.
        quick.targetId = activity.friendId;

        // type 1 lets the user enter the count, otherwise the quick item's count is confirmed
        if (quick.type == 1) {
            final PacketSendDialog dialog = new PacketSendDialog(activity.mContext);
            dialog.setListener(new FlowerSendDialogListener(this, dialog));
            dialog.show();
        } else {

            ActionDialog dialog = new ActionDialog(activity.mContext);
            dialog.setTitleText("送花");
            dialog.setMessageText("您是否确实送 " + quick.flowerCount + " 朵鲜花给" + activity.manitoName + "?");
            dialog.setLeftListener(new FlowerConfirmCallback(this, dialog, quick));

            dialog.show();
        }
    }
}
