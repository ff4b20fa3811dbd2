package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.dialog.ProgressHelper;
import com.netease.nim.irecent.extension.CardAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * Sends a card as a custom P2P message to userInfo's account.
 */
class FriendListSendCardCallback implements ClickCallback {
    final FriendListActivity activity;
    final NimUserInfo userInfo;
    final CardAttachment attachment;

    FriendListSendCardCallback(FriendListActivity activity, NimUserInfo userInfo, CardAttachment attachment) {
        this.activity = activity;
        this.userInfo = userInfo;
        this.attachment = attachment;
    }

    @Override
    public void callback(Object... objects) {
        // The loading dialog is shown before sending. The click arguments are ignored.
        ProgressHelper.showLoading(activity.mContext, false);
        // 发送自定义消息
        IMMessage message = MessageBuilder.createCustomMessage(
                userInfo.getAccount(),
                SessionTypeEnum.P2P,
                attachment
        );
        // The message goes to the single account from userInfo. The attachment is its custom
        // payload.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        // 监听发送状态
        FriendListSendCardObserver statusObserver = new FriendListSendCardObserver(this, message);
        // Passing true registers the observer.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
    }
}
