/*
 * Shows each ContactCircle as a row with the contact's avatar, name, label, intro and a check mark
 * that follows isCheck. getView inflates a row once, keeps its views in a ContactViewHolder held
 * in the row tag, and rebinds from the item's NimUserInfo on every call. Taps on the avatar and on
 * the row go to onClick, which passes the holder's position and item to the ItemActionListener.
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
import com.netease.nim.irecent.ExtraUtils;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.ContactCircle;

import java.util.List;

public class ContactAdapter extends ListAdapterBase {

    public ContactAdapter(Context context, List list, ItemActionListener itemListener) {
        super(context, list, itemListener);
    }

    /**
     * A null view is inflated and wired once; any other view is reused along with the holder in
     * its tag.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ContactViewHolder holder = null;
        if(view == null){
            holder = new ContactViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.activity_contact_item, null);
            holder.avatar = (HeadImageView) view.findViewById(R.id.imgvHead);
            holder.name = (TextView) view.findViewById(R.id.recent_contact_name);
            holder.labelIcon = (ImageView) view.findViewById(R.id.v_labelIcon);
            holder.intro = (TextView) view.findViewById(R.id.myintroTxt);
            holder.container = (LinearLayout) view.findViewById(R.id.v_itemContainer);
            holder.checkIcon = (ImageView) view.findViewById(R.id.v_checkIcon);

            holder.avatar.setOnClickListener(this);
            view.setOnClickListener(this);

            view.setTag(holder);
        } else {
            holder = (ContactViewHolder) view.getTag();
        }

        // Position and item are written on every bind so a recycled row reports its current
        // contact.
        ContactCircle item = (ContactCircle) items.get(position);
        holder.position = position;
        holder.item = item;

        // userInfo must not be null, because its name and account are read directly.
        NimUserInfo userInfo = item.userInfo;

        holder.name.setText(userInfo.getName());
        holder.avatar.loadBuddyAvatar(userInfo.getAccount());
        // onClick reads the holder from whichever view was tapped, so the avatar carries it as its
        // tag as well as the row.
        holder.avatar.setTag(holder);
        RecentViewHolderAsync.setVLabelByNimUserInfo(context, userInfo, holder.labelIcon, holder.name);
        holder.intro.setText(ExtraUtils.getIntroByNimUserInfo(userInfo));

        if (item.isCheck) {
            holder.checkIcon.setImageResource(R.drawable.school_login_select_02);
        } else {
            holder.checkIcon.setImageResource(R.drawable.school_login_select_01);
        }

        return view;
    }

    /**
     * Tapping the avatar calls onItemClose, and tapping a view with the item id calls onItemOpen.
     * Each call is made only when itemListener is set.
     */
    @Override
    public void onClick(View view) {
        ContactViewHolder holder = (ContactViewHolder) view.getTag();

        switch (view.getId()) {
            case R.id.imgvHead:
                if (itemListener != null) {
                    itemListener.onItemClose(holder.position, holder.item);
                }
                break;
            case R.id.v_contactItem:
                if (itemListener != null) {
                    itemListener.onItemOpen(holder.position, holder.item);
                }
                break;
        }
    }
}
