package com.netease.nim.demo.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fennevo.qzl.bean.PacketResult;
import com.fennevo.qzl.utils.PacketUtils;
import com.fennevo.qzl.utils.RequestHelper;
import com.netease.nim.demo.session.viewholder.MsgViewHolderBCard;
import com.netease.nim.demo.session.viewholder.MsgViewHolderPacket;
import com.netease.nim.irecent.extension.CardAttachment;
import com.netease.nim.irecent.extension.CustomAttachParser;
import com.netease.nim.irecent.extension.PacketAttachment;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.activity.MessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.ui.activity.ChatDetailActivity;
import com.ui.activity.PacketScatterActivity;
import com.ui.activity.PacketSendActivity;
import com.ui.activity.SelectUserActivity;
import com.ui.activity.TeamMemberActivity;

/**
 * Opens the one-to-one and group chats, and sets up what they show and offer.
 */
public class SessionHelper {
    private static final int REQUEST_BCARD = 201;
    private static final int REQUEST_PACKET = 202;
    private static final int REQUEST_SCATTER = 203;

    /**
     * Call once at start, after NimUIKit.init: parses the app's custom messages, draws cards and
     * flower packets with their own rows, and adds the chat screens' actions.
     */
    public static void init() {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        NimUIKit.registerMsgItemViewHolder(CardAttachment.class, MsgViewHolderBCard.class);
        NimUIKit.registerMsgItemViewHolder(PacketAttachment.class, MsgViewHolderPacket.class);
        NimUIKit.setSessionCustomization(SessionTypeEnum.P2P, new ChatCustomization(SessionTypeEnum.P2P));
        NimUIKit.setSessionCustomization(SessionTypeEnum.Team, new ChatCustomization(SessionTypeEnum.Team));
    }

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    public static void startTeamSession(Context context, String tid) {
        NimUIKit.startTeamSession(context, tid);
    }

    public static void startConversation(Context context, RecentContact recent) {
        switch (recent.getSessionType()) {
            case P2P:
                startP2PSession(context, recent.getContactId());
                break;
            case Team:
                startTeamSession(context, recent.getContactId());
                break;
            default:
                break;
        }
    }

    /**
     * The title opens the chat details (one-to-one) or the group card; the actions send a card,
     * flowers to the friend or to a group member, and in a group scatter flowers. What they return
     * is sent into the chat.
     */
    private static class ChatCustomization extends SessionCustomization {
        private final SessionTypeEnum type;

        ChatCustomization(SessionTypeEnum type) {
            this.type = type;
            actions.add("名片");
            actions.add("送花");
            if (type == SessionTypeEnum.Team) {
                actions.add("撒花");
            }
        }

        @Override
        public void onTitleClick(Activity activity, String sessionId) {
            if (type == SessionTypeEnum.P2P) {
                ChatDetailActivity.start(activity, sessionId);
            } else {
                RequestHelper.openTeamCard(activity, sessionId, false);
            }
        }

        @Override
        public void onAction(Activity activity, String sessionId, int index) {
            if (index == 0) {
                SelectUserActivity.startForBcard(activity, sessionId, REQUEST_BCARD);
            } else if (index == 2) {
                PacketScatterActivity.start(activity, type.getValue(), sessionId, REQUEST_SCATTER);
            } else if (type == SessionTypeEnum.P2P) {
                PacketSendActivity.startForFriend(activity, sessionId, REQUEST_PACKET);
            } else {
                TeamMemberActivity.start(activity, sessionId, REQUEST_PACKET);
            }
        }

        @Override
        public void onActivityResult(Activity activity, String sessionId, int requestCode, int resultCode, Intent data) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            MsgAttachment attachment;
            switch (requestCode) {
                case REQUEST_BCARD:
                    attachment = (CardAttachment) data.getSerializableExtra("BCARD_ATTACHMENT");
                    break;
                case REQUEST_PACKET:
                    attachment = (PacketAttachment) data.getSerializableExtra("PACKET_EXTRA");
                    break;
                case REQUEST_SCATTER:
                    attachment = PacketUtils.toAttachment((PacketResult) data.getSerializableExtra("PACKET_EXTRA"));
                    break;
                default:
                    return;
            }
            if (attachment != null) {
                ((MessageActivity) activity).sendMessage(MessageBuilder.createCustomMessage(sessionId, type, attachment));
            }
        }
    }
}
