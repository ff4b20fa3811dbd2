/*
 * Clears the local chat history of the current team. It also tells the message list panel to drop
 * its shown messages, then confirms with a toast.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.utils.ToastUtils;
import com.netease.nim.uikit.session.helper.MessageListPanelHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

class TeamCardClearHistoryCallback implements ClickCallback {

    final TeamCardActivity activity;

    TeamCardClearHistoryCallback(TeamCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... args) {
        NIMClient.getService(MsgService.class).clearChattingHistory(activity.teamId, SessionTypeEnum.Team);
        // Clearing the stored history alone would leave an open message list still showing old
        // messages, so the panel is notified with the same team id.
        MessageListPanelHelper.getInstance().notifyClearMessages(activity.teamId);
        ToastUtils.showToast(activity.mContext, "清空聊天记录成功!");
    }
}
