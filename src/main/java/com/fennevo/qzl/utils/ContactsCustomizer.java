package com.fennevo.qzl.utils;

import android.content.Context;

import com.netease.nim.uikit.contact.ContactsCustomization;
import com.netease.nim.uikit.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.contact.core.viewholder.AbsContactViewHolder;

import java.util.List;

/**
 * Provides the fixed "more" entries of the contacts list, their view holder and their click
 * handling, all through SpecialContactItem.
 */
final class ContactsCustomizer implements ContactsCustomization {
    final Context context;

    ContactsCustomizer(Context context) {
        this.context = context;
    }

    // 覆盖默认通讯录项点击事件
    @Override
    public void onFuncItemClick(AbsContactItem item) {
        // The item is matched by identity against the SpecialContactItem constants.
        SpecialContactItem.onItemSelected(context, item);
    }

    // 通讯录中“更多”分组中的项的视图对应
    @Override
    public Class<? extends AbsContactViewHolder<? extends AbsContactItem>> onGetFuncViewHolderClass() {
        return SpecialContactViewHolder.class;
    }

    // 通讯录中“更多”分组中的项
    @Override
    public List<AbsContactItem> onGetFuncItems() {
        return SpecialContactItem.getItems();
    }
}
