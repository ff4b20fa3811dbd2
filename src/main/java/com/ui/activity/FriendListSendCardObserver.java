/*
 * Watches message-status events for one sent invite message. On the first event whose message
 * isTheSame as the stored one, it dismisses the loading indicator, shows a success or failure
 * toast, finishes the list activity on success, and unregisters itself. Events for other messages
 * are ignored and leave it registered.
 */
package com.ui.activity;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

class FriendListSendCardObserver implements Observer<IMMessage> {

    final FriendListSendCardCallback callback;
    final IMMessage message;

    FriendListSendCardObserver(FriendListSendCardCallback callback, IMMessage message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onEvent(IMMessage msg) {
        if (msg.isTheSame(message)) {
            ProgressHelper.dismissSafely(callback.activity.mHandler);
            if (msg.getStatus()== MsgStatusEnum.success){
                ToastUtils.showToast(callback.activity.mContext,"发送邀请成功");
                callback.activity.finish();
            } else {
                ToastUtils.showToast(callback.activity.mContext,"发送邀请失败");
            }

            // Passing false to observeMsgStatus removes this observer, so it handles only the
            // first matching event.
            NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(this, false);
        }
    }
}
