package com.fennevo.qzl.utils;

import android.content.Context;

import com.custom.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Observer for the status of one sent message. It shows a result toast for that message and then
 * unregisters itself.
 */
final class GiftSendObserver implements Observer<IMMessage> {
    final Context context;
    final IMMessage sentMessage;

    GiftSendObserver(IMMessage sentMessage, Context context) {
        this.sentMessage = sentMessage;
        this.context = context;
    }

    @Override
    public void onEvent(IMMessage msg) {
        // Status events arrive for every message, so events for other messages are ignored.
        if (msg.isTheSame(sentMessage)) {
            if (msg.getStatus() == MsgStatusEnum.success) {
                ToastUtils.showToast(context, "送花成功");
            } else {
                ToastUtils.showToast(context, "送花失败");
            }
            // Unregisters on the first matching event, so each send produces one toast.
            NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(this, false);
        }
    }
}
