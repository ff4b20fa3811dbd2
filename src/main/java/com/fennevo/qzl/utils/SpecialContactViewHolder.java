package com.fennevo.qzl.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.demo.main.helper.SystemMessageUnreadManager;
import com.netease.nim.demo.main.reminder.ReminderManager;
import com.netease.nim.uikit.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.contact.core.viewholder.AbsContactViewHolder;
import com.fennevo.qzl.R;

/**
 * 其他代表项(验证提醒、群、黑名单等)视图持有者
 */
public final class SpecialContactViewHolder extends AbsContactViewHolder<SpecialContactItem> {
    /**
     * These views are assigned in inflate, which must run before bindItem or updateBadge.
     */
    private ImageView icon;
    private TextView titleView;
    private TextView badgeView;

    /**
     * The badge is keyed on the current title text, so a holder rebound to another row hides it
     * even when a callback still fires.
     */
    final void updateBadge(int unreadNum) {
        String title = titleView.getText().toString();

        if (unreadNum > 0 && title.equals("验证提醒")) {
            // 显示
            badgeView.setVisibility(View.VISIBLE);
            // Appending "" turns the count into decimal text, for example 3 becomes "3".
            badgeView.setText(unreadNum + "");
        } else {
            // 隐藏
            badgeView.setVisibility(View.GONE);
        }
    }

    /**
     * A holder can be rebound to a different item, so every branch sets title and icon. Rows other
     * than system messages also reset the scale type and hide the badge.
     */
    public void bindItem(ContactDataAdapter adapter, final int position, SpecialContactItem item) {
        if (item == SpecialContactItem.systemMessage) {
            // 设置
            titleView.setText("验证提醒");
            icon.setImageResource(R.drawable.ease_new_friends_icon);
            icon.setScaleType(ImageView.ScaleType.FIT_XY);

            // Shows the current count at bind time, and the callback keeps it updated afterwards.
            updateBadge(SystemMessageUnreadManager.getInstance().getSysMsgUnreadCount());
            ReminderManager.getInstance().registerUnreadNumChangedCallback(new UnreadBadgeCallback(this));
        } else if (item == SpecialContactItem.discussionGroup) {
            titleView.setText("讨论组");
            icon.setImageResource(R.drawable.icon_discuss_group);
        } else if (item == SpecialContactItem.advancedGroup) {
            titleView.setText("高级群");
            icon.setImageResource(R.drawable.ic_high_contacts);
        } else if (item == SpecialContactItem.blackList) {

            titleView.setText("黑名单");
            icon.setImageResource(R.drawable.ic_black_list_contacts);
        } else if (item == SpecialContactItem.myComputer) {
            titleView.setText("我的电脑");
            icon.setImageResource(R.drawable.ic_my_computer);
        }

        /**
         * 设置角标显示
         */
        if (item != SpecialContactItem.systemMessage) {
            icon.setScaleType(ImageView.ScaleType.FIT_XY);

            badgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        // Inflated with a null parent, so the layout params on the root of the layout are not
        // applied.
        View root = inflater.inflate(R.layout.contact_item, null);
        icon = (ImageView) root.findViewById(R.id.contact_item_head);
        titleView = (TextView) root.findViewById(R.id.contact_item_nick_name);
        // 为验证提醒的图标加上角标
        badgeView = (TextView) root.findViewById(R.id.contact_item_notice);
        return root;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, AbsContactItem item) {
        // The cast relies on this holder only being paired with SpecialContactItem, as
        // ContactsCustomizer does.
        bindItem(adapter, position, (SpecialContactItem) item);
    }
}
