/*
 * Sends the shared business card as a custom message to one chosen session. It then waits for that
 * message's first status change before closing the selection screen.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

class SelectUserSendMessageCallback implements ClickCallback {

    final SelectUserActivity activity;
    final String content;
    final int sessionType;

    SelectUserSendMessageCallback(SelectUserActivity activity, String content, int sessionType) {
        this.activity = activity;
        this.content = content;
        this.sessionType = sessionType;
    }

    @Override
    public void callback(Object... args) {
        // The int session type is turned back into a SessionTypeEnum. The attachment is the one
        // stored by SelectUserItemClickListener.
        final IMMessage message = MessageBuilder.createCustomMessage(content, SessionTypeEnum.typeOfValue(sessionType), activity.cardAttachment);

        // The observer is registered after the send; it matches events by the message's uuid.
        NIMClient.getService(MsgService.class).sendMessage(message, false);

        // 发送的消息状态变化后结束页面
        Observer<IMMessage> msgStatusObserver = new Observer<IMMessage>() {
            @Override
            public void onEvent(IMMessage imMessage) {
                // Status events for other messages are skipped. The first event for this uuid
                // removes the observer itself and then finishes the activity.
                if (imMessage.getUuid().equals(message.getUuid())) {
                    NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(this, false);
                    activity.finish();
                }
            }
        };
        // Registered with true; it stays active until the matching event removes it.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(msgStatusObserver, true);
    }
}
