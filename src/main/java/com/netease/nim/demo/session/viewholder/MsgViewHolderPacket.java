/*
 * Renders a packet message bubble from its PacketAttachment. bindContentView() shows the
 * description, then picks a type label, action text and one of two bundled icons, first by
 * function type and otherwise by receiver type. It also sets a fixed bubble size. A click passes
 * the attachment's packet id to RequestHelper.grabPacket, whatever its type.
 */
package com.netease.nim.demo.session.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.cenums.PacketReceiverTypeEnum;
import com.custom.utils.ScreenUtils;
import com.netease.nim.irecent.extension.PacketAttachment;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.fennevo.qzl.utils.RequestHelper;

/**
 * 红包消息项
 */
public class MsgViewHolderPacket extends MsgViewHolderBase {

    private TextView mTvType;
    private TextView mTvName;
    private TextView mTvIntro;
    private HeadImageView mImgHead;
    private LinearLayout ll_bcard;

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_packet;
    }

    @Override
    protected void inflateContentView() {
        mTvType = (TextView) view.findViewById(R.id.tv_type);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvIntro = (TextView) view.findViewById(R.id.tv_intro);
        mImgHead = (HeadImageView) view.findViewById(R.id.img_head);
        ll_bcard = (LinearLayout) view.findViewById(R.id.ll_bcard);
    }

    @Override
    protected void bindContentView() {
        PacketAttachment attach = (PacketAttachment) message.getAttachment();
        mTvIntro.setText(attach.getPacketDesc());
        // Function type "1" takes precedence over the receiver type and is the only branch that
        // shows the total number. Putting the constant first avoids a NullPointerException when
        // the function type is null.
        if ("1".equals(attach.getFuncType())) {
            mTvType.setText("主播专享鲜花");
            mTvName.setText("送给主播" + attach.getTotalNumber() + "朵鲜花");
            mImgHead.setImageResource(R.drawable.packet_personal);
        } else {
            // Team and chat-room receivers share the same label, text and icon. A receiver type
            // with no case keeps the previous texts and icon on a reused view.
            switch (PacketReceiverTypeEnum.getValue(attach.getReceiveType())) {
                // 个人
                case USER:
                    mTvType.setText("个人鲜花");
                    mTvName.setText("立即领取");
                    mImgHead.setImageResource(R.drawable.packet_personal);
                    break;
                // 群
                case TEAM:
                    mTvType.setText("圈子里撒花");
                    mTvName.setText("立即抢花");
                    mImgHead.setImageResource(R.drawable.packet_team);
                    break;
                // 聊天室
                case CHATROOM:
                    mTvType.setText("圈子里撒花");
                    mTvName.setText("立即抢花");
                    mImgHead.setImageResource(R.drawable.packet_team);
                    break;
            }
        }
        // At density 3.0 this gives a bubble of 600 by 270 pixels.
        setLayoutParams((int) (ScreenUtils.getDensity(context) * 200), (int) (ScreenUtils.getDensity(context) * 90), ll_bcard);
    }

    @Override
    protected void onItemClick() {
        PacketAttachment attach = (PacketAttachment) message.getAttachment();
        // Neither the function type nor the receiver type is checked here, so every packet message
        // goes to the same grab request.
        RequestHelper.grabPacket(context, attach.getPacketId());
    }
}
