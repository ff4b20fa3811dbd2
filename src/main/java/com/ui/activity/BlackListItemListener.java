/*
 * Handles taps on blacklist entries. A click sends a remove-from-blacklist request for that user's
 * account through FriendService, and BlackListRemoveCallback receives this listener and the user.
 * A long click only writes a log line.
 */
package com.ui.activity;

import android.util.Log;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.ui.adapter.UserInfoCallback;

class BlackListItemListener implements UserInfoCallback {
    final BlackListActivity activity;
    BlackListItemListener(BlackListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onUserClick(UserInfoProvider.UserInfo user) {
        NIMClient.getService(FriendService.class).removeFromBlackList(user.getAccount())
                .setCallback(new BlackListRemoveCallback(this, user));
    }

    @Override
    public void onUserLongClick(UserInfoProvider.UserInfo user) {
        Log.i(this.getClass().getName(), "onItemClick, user account=" + user.getAccount());
    }

}
