/*
 * Watches message status events from the messaging SDK for the one message it was built with. On
 * the first matching event it shows a success or failure toast through the callback's activity,
 * finishes that activity on success, and unregisters itself.
 */
package com.ui.activity;

import com.custom.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

class SendMessageObserver implements Observer<IMMessage> {

    final IMMessage message;

    final SelectUserSendMessageCallback callback;

    SendMessageObserver(SelectUserSendMessageCallback callback, IMMessage message) {
        this.callback = callback;
        this.message = message;
    }

    /**
     * observer send message result
     */
    @Override
    public void onEvent(IMMessage sendMessage) {
        // Events for every message arrive here. Ones for other messages are ignored and leave the
        // observer registered.
        if (!sendMessage.isTheSame(message)) {
            return;
        }
        if (sendMessage.getStatus() == MsgStatusEnum.success) {
            ToastUtils.showToast(callback.activity.mContext, "分享成功");
            callback.activity.finish();
        } else {
            ToastUtils.showToast(callback.activity.mContext, "分享失败");
        }
        // Unregistering runs after the first matching event whether it succeeded or failed, so
        // each send is reported once.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(this, false);
    }
}
