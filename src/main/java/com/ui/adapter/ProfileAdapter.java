/*
 * Renders profiles in a list split into letter sections, where each row has a selection toggle, an
 * expandable grid of contact operations and an add-friend button. Row taps go to the inherited
 * item listener: the content area opens the item, the select icon updates it, and the add button
 * is reported as a remove. Grid operations go through a per-row ProfileOperationListener to the
 * separate operation listener, carrying the row's current profile. Section headers come from each
 * profile's upper-cased first sort letter, so every sortLetters value must be non-empty.
 */
package com.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.adapter.ItemActionListener;
import com.custom.adapter.ListAdapterBase;
import com.custom.cbean.Profile;
import com.custom.widget.CircleImageView;
import com.netease.nim.irecent.ExtraUtils;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.fennevo.qzl.R;
import com.fennevo.qzl.callback.OperContactCallback;
import com.fennevo.qzl.enums.OperContactEnum;
import com.ui.widget.OperGridview;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProfileAdapter extends ListAdapterBase {

    private String header;
    /**
     * Built once in the constructor and shared by every row's operation grid.
     */
    private List<OperContactEnum> operations;
    /**
     * Package-visible so that ProfileOperationListener can read it at tap time; it may stay null.
     */
    OperContactCallback operationListener;


    public ProfileAdapter(Context context, List list, String header, ItemActionListener itemListener) {
        super(context, list);
        this.header = header;
        this.itemListener = itemListener;
        initOperations();
    }

    private void initOperations() {
        operations = new ArrayList<OperContactEnum>();
        operations.add(OperContactEnum.CALL);
        operations.add(OperContactEnum.CHAT);
        operations.add(OperContactEnum.SEND_FLOWERS);
    }

    /**
     * A linear scan returns the first position whose upper-cased sort letter has the char code
     * sectionIndex, or -1 if none does. Example: sort letters "a", "b", "B" give 1 for 66.
     */
    public int getPositionForSection(int sectionIndex) {
        for (int position = 0; position < getCount(); position++) {
            Profile profile = (Profile) items.get(position);
            // Throws on an empty or null sortLetters, so every item needs at least one letter.
            char firstChar = profile.sortLetters.toUpperCase(Locale.CHINESE).charAt(0);
            if (firstChar == sectionIndex) {
                return position;
            }
        }

        return -1;
    }

    /**
     * The section is the char code of the upper-cased first sort letter: 'A' or 'a' gives 65.
     */
    public int getSectionForProfile(Profile profile) {
        return profile.sortLetters.toUpperCase(Locale.CHINESE).charAt(0);
    }

    /**
     * Can be set after rows exist, since the per-row listeners read this field only when an
     * operation is tapped.
     */
    public void setOperationListener(OperContactCallback operationListener) {
        this.operationListener = operationListener;
    }



    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View row, ViewGroup parent) {
        ProfileHolder holder = null;
        if (row == null) {
            holder = new ProfileHolder(this);
            row = LayoutInflater.from(context).inflate(R.layout.row_profile_view, null);
            holder.avatar = (CircleImageView) row.findViewById(R.id.image);
            holder.nameView = (TextView) row.findViewById(R.id.action);
            holder.icon = (ImageView) row.findViewById(R.id.profileIcon);
            holder.companyView = (TextView) row.findViewById(R.id.desc);
            holder.operationGrid = (OperGridview) row.findViewById(R.id.operation);
            holder.selectIcon = (ImageView) row.findViewById(R.id.selectIcon);
            holder.sectionView = (TextView) row.findViewById(R.id.title);
            holder.contentLayout = (LinearLayout) row.findViewById(R.id.clickableLayout2);
            holder.addButton = (TextView) row.findViewById(R.id.actionButton);

            // The add button's tag is set once here, but its click listener is set or cleared on
            // each bind according to friend state.
            holder.addButton.setTag(holder);
            holder.contentLayout.setTag(holder);
            holder.contentLayout.setOnClickListener(this);
            holder.selectIcon.setTag(holder);
            holder.selectIcon.setOnClickListener(this);
            // Each inflated row gets its own grid listener bound to this holder; it stays correct
            // on recycle because the holder's profile is rebound below.
            holder.operationGrid.setData(operations, new ProfileOperationListener(this,holder));
            row.setTag(holder);

        } else {
            holder = (ProfileHolder) row.getTag();
        }

        holder.position = position;
        Profile data = (Profile) items.get(position);
        holder.profile = data;
        holder.userId = data.userId + "";

        RecentViewHolderAsync.setHeadImage(context, holder.avatar, data.avatarHd);
        holder.nameView.setText(RecentViewHolderAsync.getName(data.name));
        // The intro text is cached on the holder as well as shown.
        holder.companyInfo = ExtraUtils.getIntroStr(data.companyName, data.companyPostName);
        holder.companyView.setText(holder.companyInfo);

        // Selection controls both the check icon and whether the operation grid is visible.
        if (data.isSelected) {
            holder.selectIcon.setImageResource(R.drawable.icon_right_green);
            holder.operationGrid.setVisibility(View.VISIBLE);
        } else {
            holder.selectIcon.setImageResource(R.drawable.icon_right_normal);
            holder.operationGrid.setVisibility(View.GONE);
        }

        // A header appears only on the first row of each letter. Example: with letters "a", "b",
        // "b", row 2 has section 66 and getPositionForSection(66) is 1, so its header is hidden.
        // Each bind scans from the top, so the cost grows with the list size.
        int section = getSectionForProfile(data);

        if (position == getPositionForSection(section)) {
            holder.sectionView.setVisibility(View.VISIBLE);
            // The header shows sortLetters as stored, not upper-cased.
            holder.sectionView.setText(data.sortLetters);
        } else {
            holder.sectionView.setVisibility(View.GONE);
        }

        // A pending request takes precedence over isFriend. Both non-addable states clear the
        // listener, so a recycled row cannot keep the previous item's tap.
        if (data.isRequstFriend) {
            holder.addButton.setOnClickListener(null);
            holder.addButton.setBackgroundDrawable(null);
            holder.addButton.setText("已发送");
            holder.addButton.setTextColor(context.getResources().getColor(R.color.newColor6));
        } else {
            if (data.isFriend) {
                holder.addButton.setOnClickListener(null);
                holder.addButton.setBackgroundDrawable(null);
                holder.addButton.setText("已添加");
                holder.addButton.setTextColor(context.getResources().getColor(R.color.newColor6));

            } else {
                // Only the addable state listens for taps, and those taps arrive in onClick as
                // onItemRemove.
                holder.addButton.setOnClickListener(this);
                holder.addButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rect_corner_blueborder));
                holder.addButton.setText("添加");
                holder.addButton.setTextColor(context.getResources().getColor(R.color.actionBlue));
            }
        }
        return row;
    }

    @Override
    public void onClick(View view) {

        // With no item listener, every tap is dropped.
        if (itemListener != null) {
            // Each clickable view carries the holder as its tag, so position and profile are the
            // ones last bound.
            ProfileHolder holder = (ProfileHolder) view.getTag();
            switch (view.getId()) {
                case R.id.clickableLayout2:
                    itemListener.onItemOpen(holder.position, holder.profile);
                    break;
                case R.id.selectIcon:
                    itemListener.onItemUpdate(holder.position, holder.profile);
                    break;
                case R.id.actionButton:
                    itemListener.onItemRemove(holder.position, holder.profile);
                    break;

                default:
                    break;
            }
        }

    }


}
