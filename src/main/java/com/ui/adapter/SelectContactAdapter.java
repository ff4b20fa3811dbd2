/*
 * Shows a contact list, grouped by first letter, from which contacts can be chosen. Each row shows
 * the avatar, name, label and intro, plus a letter header on the first contact of each letter. In
 * SHARE_CREATE_MEMBER mode a row also shows a check mark, and when operations are enabled it has a
 * toggle that opens a grid of call, chat and send-flowers actions. getView inflates a row once and
 * keeps a SelectContactViewHolder in its tag. Row and toggle taps go to onClick and the
 * ItemActionListener, and grid actions go through SelectContactOperListener to operListener.
 */
package com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.adapter.ItemActionListener;
import com.custom.adapter.ListAdapterBase;
import com.custom.cbean.UserExtra;
import com.netease.nim.irecent.ExtraUtils;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.ContactCircle;
import com.fennevo.qzl.callback.OperContactCallback;
import com.fennevo.qzl.enums.OperContactEnum;
import com.fennevo.qzl.enums.SelectUserTypeEnum;
import com.ui.widget.OperGridview;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择联系人适配器
 */
public class SelectContactAdapter extends ListAdapterBase {

    /**
     * Set once in the constructor, and the same list is given to every row's grid.
     */
    private List<OperContactEnum> operItems;

    /**
     * Read only when a row is inflated, so changing it affects only rows created afterwards.
     */
    private boolean operVisible;

    /**
     * Package-visible so that SelectContactOperListener can forward grid actions to it; null means
     * grid actions are dropped.
     */
    OperContactCallback operListener;

    /**
     * Read when a row is inflated, to show or hide the check icon, and on each bind, to set its
     * image.
     */
    private SelectUserTypeEnum userType;

    /**
     * The operations list is filled before any row can be built.
     */
    public SelectContactAdapter(Context context, List list, SelectUserTypeEnum type, ItemActionListener itemListener) {
        super(context, list);

        initOperItems();
        this.userType = type;
        this.itemListener = itemListener;
    }

    private void initOperItems() {
        operItems = new ArrayList<OperContactEnum>();
        operItems.add(OperContactEnum.CALL);
        operItems.add(OperContactEnum.CHAT);
        operItems.add(OperContactEnum.SEND_FLOWERS);
    }

    /**
     * Scans from the top and returns the first index whose upper-cased first sort letter has the
     * char code section, or -1 if there is none. For sortLetters "A", "A", "B", section 66 gives
     * 2. Each call is linear in the list size.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = ((ContactCircle) items.get(i)).sortLetters;
            // Every item's sortLetters must be non-empty, because charAt(0) throws on an empty
            // string.
            char firstChar = sortStr.toUpperCase(Locale.CHINESE).charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The section is the char code of the upper-cased first sort letter, e.g. "A" or "a" gives 65,
     * as getPositionForSection compares against upper-cased letters.
     */
    public int getSectionForContact(ContactCircle contact) {
        int section = contact.sortLetters.toUpperCase(Locale.CHINESE).charAt(0);
        return section;
    }

    /**
     * Receives the grid operations from every row, with the contact that row shows.
     */
    public void setOperListener(OperContactCallback listener) {
        this.operListener = listener;
    }

    public void setOperVisible(boolean visible) {
        this.operVisible = visible;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        SelectContactViewHolder holder = null;
        if (view == null) {
            holder = new SelectContactViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.activity_contact_select_item, null);
            holder.avatar = (HeadImageView) view.findViewById(R.id.imgvHead);
            holder.name = (TextView) view.findViewById(R.id.recent_contact_name);
            holder.labelIcon = (ImageView) view.findViewById(R.id.v_labelIcon);
            holder.intro = (TextView) view.findViewById(R.id.myintroTxt);
            holder.operGrid = (OperGridview) view.findViewById(R.id.operGrid);
            holder.operToggle = (ImageView) view.findViewById(R.id.v_operToggle);
            holder.sortLetter = (TextView) view.findViewById(R.id.selectcat);
            holder.container = (LinearLayout) view.findViewById(R.id.v_itemContainer);
            holder.checkIcon = (ImageView) view.findViewById(R.id.v_checkIcon);

            if (userType == SelectUserTypeEnum.SHARE_CREATE_MEMBER) {
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
            }

            // With operations off, the toggle is INVISIBLE, not GONE, so it still takes up its
            // space in the layout.
            if (operVisible) {
                holder.operToggle.setVisibility(View.VISIBLE);
                holder.operGrid.setData(operItems, new SelectContactOperListener(this, holder));
            } else {
                holder.operToggle.setVisibility(View.INVISIBLE);
            }

            // onClick reads the holder from the container or the toggle, so both carry it as their
            // tag.
            holder.container.setTag(holder);
            holder.container.setOnClickListener(this);
            holder.operToggle.setTag(holder);
            holder.operToggle.setOnClickListener(this);

            view.setTag(holder);
        } else {
            holder = (SelectContactViewHolder) view.getTag();
        }

        // The holder fields are rewritten on every bind, and SelectContactOperListener reads
        // contact from them when a grid action fires.
        holder.position = position;
        ContactCircle item = (ContactCircle) items.get(position);
        holder.contact = item;
        holder.account = item.userInfo.getAccount();

        holder.avatar.loadBuddyAvatar(item.userInfo.getAccount());
        holder.name.setText(RecentViewHolderAsync.getName(item.userInfo.getName()));
        UserExtra userExtra = ExtraUtils.getUserExtraByUser(item.userInfo);
        RecentViewHolderAsync.setVLabelByUserExtra(context, userExtra, holder.labelIcon, holder.name);
        holder.intro.setText(ExtraUtils.getIntroStrByUserExtra(userExtra));

        // isSelected decides whether the grid is open and which arrow the toggle shows.
        if (item.isSelected) {
            holder.operToggle.setImageResource(R.drawable.contact_drop_up_);
            holder.operGrid.setVisibility(View.VISIBLE);
        } else {
            holder.operToggle.setImageResource(R.drawable.contact_drop_botton_);
            holder.operGrid.setVisibility(View.GONE);
        }

        // 获取该联系人首字母对应的分组值
        int section = getSectionForContact(item);

        // 如果第一次出现该字母，则显示分组
        if (position == getPositionForSection(section)) {
            // For letters "A", "A", "B", rows 0 and 2 show a header and row 1 hides it. Headers
            // appear only once per letter, so items with the same letter must sit next to each
            // other in the list.
            holder.sortLetter.setVisibility(View.VISIBLE);
            holder.sortLetter.setText(item.sortLetters);
        } else {
            holder.sortLetter.setVisibility(View.GONE);
        }

        // The check image is set only in this mode, since in other modes the icon was hidden at
        // inflation.
        if (userType == SelectUserTypeEnum.SHARE_CREATE_MEMBER) {
            if (item.isCheck) {
                holder.checkIcon.setImageResource(R.drawable.school_login_select_02);
            } else {
                holder.checkIcon.setImageResource(R.drawable.school_login_select_01);
            }
        }

        return view;
    }

    /**
     * Nothing happens without an itemListener. A container tap calls onItemOpen and a toggle tap
     * calls onItemUpdate, both with the holder's position and contact.
     */
    @Override
    public void onClick(View view) {
        if(itemListener != null){
            SelectContactViewHolder holder = (SelectContactViewHolder) view.getTag();
            switch (view.getId()) {
                case R.id.v_itemContainer:
                    itemListener.onItemOpen(holder.position, holder.contact);
                    break;
                case R.id.v_operToggle:
                    itemListener.onItemUpdate(holder.position, holder.contact);
                    break;
            }
        }
    }
}
