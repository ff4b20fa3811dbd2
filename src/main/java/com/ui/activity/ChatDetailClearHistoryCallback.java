/*
 * Click callback that clears the local peer-to-peer chat history for the activity's account
 * through MsgService, tells MessageListPanelHelper to clear messages for the same account, and
 * then shows a success toast.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.utils.ToastUtils;
import com.netease.nim.uikit.session.helper.MessageListPanelHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

class ChatDetailClearHistoryCallback implements ClickCallback {
    final ChatDetailActivity activity;
    ChatDetailClearHistoryCallback(ChatDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void callback(Object... params) {
        NIMClient.getService(MsgService.class)
                .clearChattingHistory(activity.account, SessionTypeEnum.P2P);
        MessageListPanelHelper.getInstance().notifyClearMessages(activity.account);
        // The toast follows the calls directly, and the outcome of clearChattingHistory is not
        // checked.
        ToastUtils.showToast(activity.mContext, "清空聊天记录成功!");
    }
}
