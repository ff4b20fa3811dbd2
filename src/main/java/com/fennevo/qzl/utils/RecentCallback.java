package com.fennevo.qzl.utils;

import android.content.Context;

import com.netease.nim.demo.main.reminder.ReminderManager;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.recent.RecentContactsCallback;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Recent-contacts behaviour: the unread count goes to the reminder manager, clicks open a
 * conversation, and no custom digests are supplied.
 */
final class RecentCallback implements RecentContactsCallback {
    final Context context;

    RecentCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onRecentContactsLoaded() {

    }

    @Override
    public void onUnreadCountChange(int unreadCount) {
        // Forwards the total unread count to the shared ReminderManager.
        ReminderManager.getInstance().updateSessionUnreadNum(unreadCount);
    }

    @Override
    public void onItemClick(RecentContact recent) {
        // 回调函数，以供打开会话窗口时传入定制化参数，或者做其他动作
        SessionHelper.startConversation(context, recent);
    }

    /**
     * Null means this class supplies no custom digest for attachments.
     */
    @Override
    public String getDigestOfAttachment(MsgAttachment attachment) {
        // 设置自定义消息的摘要消息，展示在最近联系列表的消息缩略栏上
        // 当然，你也可以自定义一些内建消息的缩略语，例如图片，语音，音视频会话等，自定义的缩略语会被优先使用。
        return null;
    }

    @Override
    public String getDigestOfTipMsg(RecentContact recent) {
        // 设置最近联系人的消息为提示类型消息时，在会话窗口和最近联系列表中的缩略显示
        // 对于提示消息，默认已经将消息内容居中显示，可以通过加颜色等方式突出
        // 对于自定义的提示类消息，开发者可以自行设置这条消息的缩略语
        return null;
    }
}
