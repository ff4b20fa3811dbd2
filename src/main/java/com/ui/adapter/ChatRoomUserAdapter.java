/*
 * Shows each ChatRoom in a row with an avatar, the room name, price, price unit icon, reminder
 * count and label, status and time text. getView inflates a row once, keeps its views in a
 * ChatRoomViewHolder set as the row's tag, and rebinds position, room and values on every call.
 * The status code sets the status colour and, through setAlertButtonState, whether the reminder
 * area takes clicks; setTimeDisplay writes the time text. onClick reads the holder from the
 * clicked view's tag and passes position and room to the ItemActionListener.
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
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.ChatRoom;
import com.fennevo.qzl.enums.ChatRoomStateEnum;
import com.fennevo.qzl.enums.ChatRoomUnitEnum;
import com.fennevo.qzl.utils.DateUtils;
import com.fennevo.qzl.utils.UserDisplayUtils;

import java.util.List;

/**
 *
 * 此处是用户身份的适配器
 */
public class ChatRoomUserAdapter extends ListAdapterBase {

    /**
     * After the base constructor runs, itemListener is set again to the given listener, which
     * onClick uses.
     */
    public ChatRoomUserAdapter(Context context, List list, ItemActionListener itemListener) {
        super(context, list, itemListener);
        this.itemListener = itemListener;
    }

    /**
     * Enabling makes this adapter the reminder area's click listener, and disabling removes it.
     * Because getView calls this in every status branch, the listener on a recycled row always
     * matches the room it shows now.
     */
    private void setAlertButtonState(boolean enabled, ChatRoomViewHolder holder) {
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
     * The countdown icon is always hidden. The time text comes from DateUtils.getLessonStatus,
     * which is passed the start and current dates and whether the status is WAITING.
     */
    private void setTimeDisplay(boolean isAlert, ChatRoomViewHolder holder, ChatRoom item) {
        holder.countdownIcon.setVisibility(View.GONE);

        String timeStr = DateUtils.getLessonStatus(item.startDate, item.currentDate,
                ChatRoomStateEnum.compareCode(ChatRoomStateEnum.WAITING, item.status.code));
        holder.time.setText(timeStr);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ChatRoomViewHolder holder = null;
        if (view == null) {
            holder = new ChatRoomViewHolder(this);

            view = LayoutInflater.from(context).inflate(R.layout.activity_chat_room_base_item, null);
            holder.avatar = (CircleImageView) view.findViewById(R.id.imgvHead);
            holder.name = (TextView) view.findViewById(R.id.recent_contact_name);
            holder.status = (TextView) view.findViewById(R.id.itemStatus);
            holder.time = (TextView) view.findViewById(R.id.itemTime);
            holder.price = (TextView) view.findViewById(R.id.itemPrice);
            holder.alertCount = (TextView) view.findViewById(R.id.v_alertCount);
            holder.alertLabel = (TextView) view.findViewById(R.id.v_alertLabel);
            holder.actionText = (TextView) view.findViewById(R.id.v_setButton);
            holder.alertContainer = view.findViewById(R.id.v_alertContainer);
            holder.alertIcon = (ImageView) view.findViewById(R.id.v_alertIcon);
            holder.priceUnitIcon = (ImageView) view.findViewById(R.id.itemPriceIcon);
            holder.countdownIcon = (ImageView) view.findViewById(R.id.v_countdownIcon);

            // The action text and the reminder area carry the holder as their tag so onClick can
            // find the row's data. The reminder area's listener is added only by
            // setAlertButtonState.
            holder.actionText.setTag(holder);
            holder.actionText.setOnClickListener(this);

            holder.alertContainer.setTag(holder);

            view.setTag(holder);
            view.setOnClickListener(this);
        } else {
            holder = (ChatRoomViewHolder) view.getTag();
        }

        // Rewritten on every bind, so clicks on a recycled row report the room it shows now.
        holder.position = position;
        ChatRoom item = (ChatRoom) items.get(position);
        holder.room = item;

        // The avatar is filled from the current user, not from the row's item, so each row shows
        // the same avatar.
        UserDisplayUtils.loadCurrentUserAvatar(context, holder.avatar);

        holder.name.setText(item.name);
        holder.time.setText(DateUtils.formatLessonTime(item.startDate));
        holder.price.setText(item.joinPrice + "");
        holder.alertCount.setText(item.alertCount + "");
        if (item.isAlert) {
            holder.alertLabel.setText("已提醒");
        } else {
            holder.alertLabel.setText("提醒");
        }

        // WAITING uses the background colour and allows reminders only when isAlert is false.
        // PROGRESSIN uses the warn colour, DONE the background colour, and both disable the
        // reminder, as does any other code, whose status text is left unchanged. For example, a
        // waiting room with isAlert true gets a disabled reminder area.
        if (ChatRoomStateEnum.compareCode(ChatRoomStateEnum.WAITING, item.status.code)) {// 未开始
            holder.status.setText(item.status.name);
            holder.status.setTextColor(context.getResources().getColor(R.color.background));

            if (item.isAlert) {
                setAlertButtonState(false, holder);
                setTimeDisplay(true, holder, item);
            } else {
                setAlertButtonState(true, holder);
                setTimeDisplay(false, holder, item);
            }
        } else if (ChatRoomStateEnum.compareCode(ChatRoomStateEnum.PROGRESSIN, item.status.code)) {// 进行中
            holder.status.setText(item.status.name);
            holder.status.setTextColor(context.getResources().getColor(R.color.warn));

            setAlertButtonState(false, holder);
            if (item.isAlert) {
                setTimeDisplay(true, holder, item);
            } else {
                setTimeDisplay(false, holder, item);
            }
        } else if (ChatRoomStateEnum.compareCode(ChatRoomStateEnum.DONE, item.status.code)) {// 已结束
            holder.status.setText(item.status.name);
            holder.status.setTextColor(context.getResources().getColor(R.color.background));

            setAlertButtonState(false, holder);
            setTimeDisplay(false, holder, item);
        } else {
            setAlertButtonState(false, holder);
            setTimeDisplay(false, holder, item);
        }


        // The DIAMOND unit shows one gift icon; any other unit shows the other.
        if (ChatRoomUnitEnum.compareCode(ChatRoomUnitEnum.DIAMOND, item.joinPriceUnit)) {// 钻石公开课
            holder.priceUnitIcon.setImageResource(R.drawable.userlobby_gift_02);
        } else {
            holder.priceUnitIcon.setImageResource(R.drawable.userlobby_gift_03);
        }

        return view;
    }

    /**
     * The view id picks the action: the row opens the room, the reminder area calls onItemRemove,
     * and the action text calls onItemUpdate. Each call gets the position and room from the holder
     * in the clicked view's tag.
     */
    @Override
    public void onClick(View view) {
        ChatRoomViewHolder holder = (ChatRoomViewHolder) view.getTag();

        switch (view.getId()) {
            case R.id.v_chatRoomItem:
                itemListener.onItemOpen(holder.position, holder.room);
                break;
            case R.id.v_alertContainer:
                if (itemListener != null) {
                    itemListener.onItemRemove(holder.position, holder.room);
                }
                break;
            case R.id.v_setButton:
                if (itemListener != null) {
                    itemListener.onItemUpdate(holder.position, holder.room);
                }
                break;
        }
    }
}
