/*
 * Shows each ChatRoom from the list as a row with its host's avatar, name and label, the room
 * name, price, price unit icon, reminder count and label, status, and a time string. getView
 * inflates a row only once and keeps its views in a ChatRoomMasterViewHolder stored as the row's
 * tag; every call then rebinds the position, the room and all shown values. The status code sets
 * the status colour and, through setAlertButtonState, whether the reminder area takes clicks, and
 * setTimeDisplay fills the time text. Clicks on the row, the action text and the reminder area all
 * reach onClick, which passes position and room to the ItemActionListener.
 */
package com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.adapter.ItemActionListener;
import com.custom.adapter.ListAdapterBase;
import com.custom.widget.CircleImageView;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.ChatRoom;
import com.fennevo.qzl.enums.ChatRoomStateEnum;
import com.fennevo.qzl.enums.ChatRoomUnitEnum;
import com.fennevo.qzl.utils.DateUtils;

import java.util.List;

/**
 * 课堂列表适配器
 */
public class ChatRoomMasterAdapter extends ListAdapterBase {

    /**
     * The list and listener go to ListAdapterBase; getView reads rows from its items field, and
     * onClick reports to its itemListener.
     */
    public ChatRoomMasterAdapter(Context context, List list, ItemActionListener itemListener) {
        super(context, list, itemListener);
    }

    /**
     * Only the enabled state makes this adapter the reminder area's click listener, and the
     * disabled state removes it. Every status branch in getView calls this, so a recycled row
     * never keeps the listener from a room it showed before.
     */
    private void setAlertButtonState(boolean enabled, ChatRoomMasterViewHolder holder) {
        if (enabled) {
            holder.alertLabel.setTextColor(context.getResources().getColor(R.color.background));
            holder.alertIcon.setImageResource(R.drawable.school_login_add_02);

            holder.alertContainer.setOnClickListener(this);
        } else {
            holder.alertLabel.setTextColor(context.getResources().getColor(R.color.school_login_add_01));
            holder.alertIcon.setImageResource(R.drawable.school_login_add_03);

            holder.alertContainer.setOnClickListener(null);
        }
    }

    /**
     * Hides the countdown icon on every call. The time text comes from DateUtils.getLessonStatus,
     * which gets the start date, the current date and whether the status code matches WAITING.
     */
    private void setTimeDisplay(boolean isAlert, ChatRoomMasterViewHolder holder, ChatRoom item) {
        holder.countdownIcon.setVisibility(View.GONE);

        String timeStr = DateUtils.getLessonStatus(item.startDate, item.currentDate,
                ChatRoomStateEnum.compareCode(ChatRoomStateEnum.WAITING, item.status.code));
        holder.time.setText(timeStr);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ChatRoomMasterViewHolder holder = null;
        if (view == null) {
            holder = new ChatRoomMasterViewHolder(this);

            view = LayoutInflater.from(context).inflate(R.layout.activity_chat_room_master_base_item, null);
            holder.avatar = (CircleImageView) view.findViewById(R.id.imgvHead);
            holder.masterLabelIcon = (ImageView) view.findViewById(R.id.v_labelIcon);
            holder.masterName = (TextView) view.findViewById(R.id.recent_contact_master_name);
            holder.roomName = (TextView) view.findViewById(R.id.recent_contact_name);
            holder.status = (TextView) view.findViewById(R.id.itemStatus);
            holder.time = (TextView) view.findViewById(R.id.itemTime);
            holder.price = (TextView) view.findViewById(R.id.itemPrice);
            holder.alertCount = (TextView) view.findViewById(R.id.v_alertCount);
            holder.alertLabel = (TextView) view.findViewById(R.id.v_alertLabel);
            holder.alertContainer = view.findViewById(R.id.v_alertContainer);
            holder.alertIcon = (ImageView) view.findViewById(R.id.v_alertIcon);
            holder.actionText = (TextView) view.findViewById(R.id.v_setButton);
            holder.priceUnitIcon = (ImageView) view.findViewById(R.id.itemPriceIcon);
            holder.countdownIcon = (ImageView) view.findViewById(R.id.v_countdownIcon);

            // onClick finds the holder through the clicked view's tag, so the action text and the
            // reminder area both carry it. The reminder area's click listener is set later, by
            // setAlertButtonState.
            holder.actionText.setTag(holder);
            holder.actionText.setOnClickListener(this);

            holder.alertContainer.setTag(holder);
            view.setTag(holder);
            view.setOnClickListener(this);
        } else {
            holder = (ChatRoomMasterViewHolder) view.getTag();
        }

        // Position and room are written on every bind, so a recycled row reports the room it shows
        // now.
        holder.position = position;
        ChatRoom chatRoom = (ChatRoom) items.get(position);
        holder.room = chatRoom;

        // Master name and label are set only when there is a master. The head image call runs
        // either way and is passed master even when it is null.
        if (chatRoom.master != null) {
            holder.masterName.setText(chatRoom.master.name);
            RecentViewHolderAsync.setVLabelByProfile(context, chatRoom.master, holder.masterLabelIcon, holder.masterName);
        }

        RecentViewHolderAsync.setHeadImgByProfile(context, holder.avatar, chatRoom.master);
        holder.roomName.setText(chatRoom.name);
        holder.price.setText(chatRoom.joinPrice + "");
        holder.alertCount.setText(chatRoom.alertCount + "");
        if (chatRoom.isAlert) {
            holder.alertLabel.setText("已提醒");
        } else {
            holder.alertLabel.setText("提醒");
        }

        // WAITING uses the background colour and enables the reminder only when isAlert is false.
        // PROGRESSIN uses the warn colour and DONE the background colour, and both disable the
        // reminder. Any other code also disables it and leaves the status text as it was. For
        // example, a waiting room with isAlert false gets a clickable reminder area, and the same
        // room with isAlert true does not.
        if (ChatRoomStateEnum.compareCode(ChatRoomStateEnum.WAITING, chatRoom.status.code)) {// 未开始
            holder.status.setText(chatRoom.status.name);
            holder.status.setTextColor(context.getResources().getColor(R.color.background));

            if (chatRoom.isAlert) {
                setAlertButtonState(false, holder);
                setTimeDisplay(true, holder, chatRoom);
            } else {
                setAlertButtonState(true, holder);
                setTimeDisplay(false, holder, chatRoom);
            }
        } else if (ChatRoomStateEnum.compareCode(ChatRoomStateEnum.PROGRESSIN, chatRoom.status.code)) {// 进行中
            holder.status.setText(chatRoom.status.name);
            holder.status.setTextColor(context.getResources().getColor(R.color.warn));

            setAlertButtonState(false, holder);
            if (chatRoom.isAlert) {
                setTimeDisplay(true, holder, chatRoom);
            } else {
                setTimeDisplay(false, holder, chatRoom);
            }
        } else if (ChatRoomStateEnum.compareCode(ChatRoomStateEnum.DONE, chatRoom.status.code)) {// 已结束
            holder.status.setText(chatRoom.status.name);
            holder.status.setTextColor(context.getResources().getColor(R.color.background));

            setAlertButtonState(false, holder);
            setTimeDisplay(false, holder, chatRoom);
        } else {
            setAlertButtonState(false, holder);
            setTimeDisplay(false, holder, chatRoom);
        }

        // DIAMOND gets one gift icon, and every other unit gets the other.
        if (ChatRoomUnitEnum.compareCode(ChatRoomUnitEnum.DIAMOND, chatRoom.joinPriceUnit)) {// 钻石公开课
            holder.priceUnitIcon.setImageResource(R.drawable.userlobby_gift_02);
        } else {
            holder.priceUnitIcon.setImageResource(R.drawable.userlobby_gift_03);
        }

        return view;
    }

    /**
     * The holder comes from the clicked view's tag, and the view id picks the action. The item id
     * opens the room, the action text updates it, and the reminder area calls onItemRemove, each
     * with the holder's position and room.
     */
    @Override
    public void onClick(View view) {
        ChatRoomMasterViewHolder holder = (ChatRoomMasterViewHolder) view.getTag();
        switch (view.getId()) {
            case R.id.v_chatRoomMasterItem:
                itemListener.onItemOpen(holder.position, holder.room);
                break;
            case R.id.v_setButton:
                if (itemListener != null) {
                    itemListener.onItemUpdate(holder.position, holder.room);
                }
                break;
            case R.id.v_alertContainer:
                itemListener.onItemRemove(holder.position, holder.room);
                break;
        }
    }


}
