/*
 * List adapter that renders chat rooms. Each row is inflated once, and its view holder is stored
 * as the row tag. On every bind the holder's position and room are overwritten, so the shared
 * click handler reads the room currently shown; a status tap is reported as an update and a tap
 * from the clickableLayout id as an open.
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
import com.fennevo.qzl.enums.ChatRoomUnitEnum;
import com.fennevo.qzl.utils.DateUtils;
import com.fennevo.qzl.utils.UserDisplayUtils;

import java.util.List;

public class ChatRoomAdapter extends ListAdapterBase {


    /**
     * The listener is stored again in the inherited field that onClick reads.
     */
    public ChatRoomAdapter(Context context, List list, ItemActionListener itemListener) {
        super(context, list, itemListener);
        this.itemListener = itemListener;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        ContactCardViewHolder holder = null;
        // Only a fresh row gets listeners and tags; recycled rows reuse them and just rebind the
        // data below.
        if (row == null) {
            holder = new ContactCardViewHolder(this);
            row = LayoutInflater.from(context).inflate(R.layout.row_chatroom_view, null);
            holder.avatar = (CircleImageView) row.findViewById(R.id.image);
            holder.title = (TextView) row.findViewById(R.id.action);
            holder.subtitle = (TextView) row.findViewById(R.id.status);
            holder.time = (TextView) row.findViewById(R.id.time);
            holder.badge = (TextView) row.findViewById(R.id.badge);
            holder.count = (TextView) row.findViewById(R.id.count);
            holder.status = (TextView) row.findViewById(R.id.actionStatus);
            holder.divider = row.findViewById(R.id.timerow);
            holder.icon1 = (ImageView) row.findViewById(R.id.icon1);
            holder.icon2 = (ImageView) row.findViewById(R.id.icon2);
            // The status view carries the holder as its tag because onClick looks up the holder
            // from whichever view was clicked.
            holder.status.setTag(holder);
            holder.status.setOnClickListener(this);
            row.setTag(holder);
            row.setOnClickListener(this);
        } else {
            holder = (ContactCardViewHolder) row.getTag();
        }

        holder.position = position;
        ChatRoom data = (ChatRoom) items.get(position);
        holder.data = data;

        // Every row shows the signed-in user's avatar, not one tied to the room.
        UserDisplayUtils.loadCurrentUserAvatar(context, holder.avatar);
        holder.title.setText(data.name);
        holder.subtitle.setText(DateUtils.formatLessonTime(data.startDate));
        // Price, favourite count and read count are shown as plain numbers.
        holder.time.setText(data.joinPrice + "");
        holder.badge.setText(data.favoriteCount + "");
        holder.count.setText(data.readCount + "");

        // Rooms priced in DIAMOND get the diamond icon; any other unit gets the flower icon.
        if (ChatRoomUnitEnum.compareCode(ChatRoomUnitEnum.DIAMOND,data.joinPriceUnit)) {
            holder.icon2.setImageResource(R.drawable.icon_diamond);
        } else {
            holder.icon2.setImageResource(R.drawable.icon_flower);
        }
        return row;
    }


    @Override
    public void onClick(View view) {
        // Both the row and the status view have the holder as their tag, so this cast holds for
        // either one.
        ContactCardViewHolder holder = (ContactCardViewHolder) view.getTag();
        switch (view.getId()) {
            case R.id.actionStatus:
                // A null listener makes status taps do nothing.
                if (itemListener != null) {
                    itemListener.onItemUpdate(holder.position, holder.data);
                }
                break;
            case R.id.clickableLayout:
                itemListener.onItemOpen(holder.position, holder.data);
                break;

            default:
                break;
        }
    }


}
