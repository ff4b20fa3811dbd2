package com.fennevo.qzl.utils;

import android.content.Context;

import com.custom.account.AppGlobals;
import com.netease.nim.demo.main.activity.SystemMessageActivity;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.contact.core.item.AbsContactItem;
import com.ui.activity.BlackListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他代表项模型
 */
final class SpecialContactItem extends AbsContactItem {
    /**
     * Fixed instances that carry no fields, so they can only be told apart by identity (==).
     */
    static final SpecialContactItem systemMessage;
    static final SpecialContactItem discussionGroup;
    static final SpecialContactItem advancedGroup;
    static final SpecialContactItem blackList;
    static final SpecialContactItem myComputer;

    static {
        systemMessage = new SpecialContactItem();
        discussionGroup = new SpecialContactItem();
        advancedGroup = new SpecialContactItem();
        blackList = new SpecialContactItem();
        myComputer = new SpecialContactItem();
    }

    private SpecialContactItem() {
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public String belongsGroup() {
        return null;
    }

    /**
     * The add order here is the display order. Each call builds a new list holding the same
     * instances.
     */
    static List<AbsContactItem> getItems() {
        List<AbsContactItem> items = new ArrayList<>();
        items.add(systemMessage);
        items.add(discussionGroup);
        items.add(advancedGroup);
        items.add(blackList);
        items.add(myComputer);
        return items;
    }

    /**
     * Matching is by identity, and an item that is none of these constants is ignored.
     */
    static void onItemSelected(Context context, AbsContactItem item) {
        if (item == systemMessage) {
            SystemMessageActivity.start(context);
        } else if (item == discussionGroup) {
        } else if (item == advancedGroup) {
        } else if (item == myComputer) {
            // Opens a P2P session with the account returned by AppGlobals.getSessionKey().
            SessionHelper.startP2PSession(context, AppGlobals.getSessionKey());
        } else if (item == blackList) {
            BlackListActivity.start(context);
        }
    }
}
