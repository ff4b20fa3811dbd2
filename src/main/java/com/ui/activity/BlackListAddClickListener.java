/*
 * Opens the contact selector when the blacklist's add control is clicked, allowing one pick, and
 * passes the accounts already in the activity's blackUsers list to a ContactIdFilter. It reads the
 * shared blackUsers list but never changes it.
 */
package com.ui.activity;

import android.view.View;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.contact.core.item.ContactIdFilter;
import com.netease.nim.uikit.contact_selector.activity.ContactSelectActivity;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

import java.util.ArrayList;

class BlackListAddClickListener implements View.OnClickListener {
    final BlackListActivity activity;
    BlackListAddClickListener(BlackListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        ContactSelectActivity.Option option = new ContactSelectActivity.Option();
        option.title = "选择黑名单";
        option.maxSelectNum = 1;
        ArrayList<String> accounts = new ArrayList<>();
        for (UserInfoProvider.UserInfo user : activity.blackUsers) {
            // blackUsers can hold null entries, because the add callback stores whatever the user
            // cache returns, so those entries are skipped.
            if (user != null) {
                accounts.add(user.getAccount());
            }
        }

        option.itemFilter = new ContactIdFilter(accounts, true);

        NimUIKit.startContactSelect(activity, option, 1);
    }
}
