/*
 * Lists recent conversations for picking, each a MyRecentContact wrapping a RecentContact. Rows
 * show an avatar chosen by session type and a title from UserInfoHelper. Under the
 * SHARE_CREATE_MEMBER selection type they also show a check icon that follows the wrapper's
 * isCheck flag. The selection type is fixed at construction, so check visibility is decided once
 * per inflated row.
 */
package com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.adapter.ListAdapterBase;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.fennevo.qzl.bean.MyRecentContact;
import com.fennevo.qzl.enums.SelectUserTypeEnum;

import java.util.List;

public class SelectRecentAdapter extends ListAdapterBase {
    private SelectUserTypeEnum selectType;

    public SelectRecentAdapter(Context context, List items, SelectUserTypeEnum selectType) {
        super(context, items);
        this.selectType = selectType;
    }

    /**
     * One-to-one sessions load the contact's avatar directly, and team sessions go through
     * setTeamImgData. Any other session type makes no change to the image view. The method is
     * protected so a subclass can bind avatars differently.
     */
    protected void bindAvatar(RecentContact recent, HeadImageView headImageView) {
        if (recent.getSessionType() == SessionTypeEnum.P2P) {
            headImageView.loadBuddyAvatar(recent.getContactId());
        } else if (recent.getSessionType() == SessionTypeEnum.Team) {
            RecentViewHolderAsync.setTeamImgData(context, recent, headImageView);
        }
    }

    /**
     * A protected hook for the title text, which here just sets it.
     */
    protected void bindTitle(String title, TextView displayNameText) {
        displayNameText.setText(title);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectRecentViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recent_chicked, null);

            holder = new SelectRecentViewHolder(this);

            holder.title = (TextView) convertView.findViewById(R.id.contact_item_nickname);
            holder.avatar = (HeadImageView) convertView.findViewById(R.id.img_avatar);
            holder.check = (ImageView) convertView.findViewById(R.id.checked);

            // Setting this only at inflation is enough, because selectType cannot change after
            // construction and recycled rows keep the right visibility.
            if (selectType == SelectUserTypeEnum.SHARE_CREATE_MEMBER) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.GONE);
            }

            convertView.setTag(holder);
        } else {
            holder = (SelectRecentViewHolder) convertView.getTag();
        }

        MyRecentContact myRecent = (MyRecentContact) items.get(position);
        RecentContact recent = myRecent.recentContact;

        bindAvatar(recent, holder.avatar);
        bindTitle(UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType()), holder.title);

        // The check image is refreshed on every bind because a recycled row may now show another
        // contact. isCheck true shows the selected drawable, false the normal one.
        if (selectType == SelectUserTypeEnum.SHARE_CREATE_MEMBER) {
            if (myRecent.isCheck) {
                holder.check.setImageResource(R.drawable.btn_op_selected);
            } else {
                holder.check.setImageResource(R.drawable.btn_op_normal);
            }
        }

        return convertView;
    }

}
